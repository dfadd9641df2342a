/*
 * Binds an input field and a hint text that R.layout.edit_text adds straight into a caller's
 * ViewGroup. inflate attaches the layout to parent and binds from parent, so getRoot returns the
 * caller's own container. bind fails on the first of the two ids it cannot find, reporting its
 * resource name.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixbevex.coreui.views.ScrollableEditText;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class EditTextBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ScrollableEditText inputField;

  @NonNull
  public final TextView hintText;

  private EditTextBinding(@NonNull View rootView, @NonNull ScrollableEditText inputField,
      @NonNull TextView hintText) {
    this.root = rootView;
    this.inputField = inputField;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static EditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches at once, so bind searches parent, where the new views now
    // sit.
    inflater.inflate(R.layout.edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static EditTextBinding bind(@NonNull View rootView) {
    // On a missing view, id is left naming it for the error below.
    int id;
    missingId: {
      id = R.id.inputField;
      ScrollableEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // hintText is found under the shared id R.id.bodyText.
      id = R.id.bodyText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only after both lookups have returned a view.
      return new EditTextBinding(rootView, inputField, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
