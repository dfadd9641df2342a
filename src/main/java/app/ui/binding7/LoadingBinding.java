/*
 * Gives typed access to the loading layout's title text, progress bar and subtitle text under a
 * LinearLayout root. inflate builds the view tree from the layout and passes it to bind, which
 * finds each child by id in order and throws a NullPointerException naming the first id it cannot
 * find. An instance is built only once every child is found, and it never changes afterwards.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  private LoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull ProgressBar progressBar, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets it shape the root's layout params without attaching it;
    // the root is added by hand only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view leaves the block with its id, which is reported below.
    missingId: {
      id = R.id.viewIdTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewIdProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewIdSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than with a missing-id error.
      return new LoadingBinding((LinearLayout) rootView, titleText, progressBar, subtitleText);
    }
    // Example: the title is found but the progress bar is not, so id still holds
    // R.id.viewIdProgressBar and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
