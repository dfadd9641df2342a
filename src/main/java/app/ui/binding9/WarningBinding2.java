/*
 * Binds a title, a body text and a warning view that R.layout.warning adds directly into a
 * caller's ViewGroup. inflate attaches the layout to parent and binds from parent, so getRoot
 * returns that parent. bind finds the title, then the body, then the warning view, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixbevex.coreui.views.WarningView;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class WarningBinding2 implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final WarningView warningView;

  private WarningBinding2(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull WarningView warningView) {
    this.root = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static WarningBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the layout itself, so the parent already holds the views
    // when bind searches it.
    inflater.inflate(R.layout.warning, parent);
    return bind(parent);
  }

  @NonNull
  public static WarningBinding2 bind(@NonNull View rootView) {
    // On a missing view, id is left naming it for the error below.
    int id;
    missingId: {
      // titleText is found under R.id.warningTitle, not under a generic title id.
      id = R.id.warningTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // messageText is found under the shared id R.id.bodyText.
      id = R.id.bodyText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // R.id.warningView is also the id MapWarningBinding binds its WarningView from.
      id = R.id.warningView;
      WarningView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      return new WarningBinding2(rootView, titleText, messageText, warningView);
    }
    // E.g. if only the warning view is absent, both text lookups pass and the message names
    // R.id.warningView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
