/*
 * Holds typed references to the avatar, name and status views that R.layout.avatar places directly
 * into a caller's ViewGroup. inflate adds the layout's views to the parent and then binds from
 * that parent, so the binding's root is the parent itself rather than a new view. bind looks each
 * view up by id below the given root in a fixed order and fails with the resource name of the
 * first one absent.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixbevex.coreui.views.AvatarView;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class AvatarBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  private AvatarBinding(@NonNull View rootView, @NonNull AvatarView avatar,
      @NonNull TextView nameText, @NonNull TextView statusText) {
    this.root = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AvatarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, with the argument name as the message; bind needs
    // parent as its search root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the new views to parent itself, so no addView follows.
    inflater.inflate(R.layout.avatar, parent);
    return bind(parent);
  }

  @NonNull
  public static AvatarBinding bind(@NonNull View rootView) {
    // On a missing view, id is left naming it for the error below.
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // statusText is found under the shared id R.id.bodyText, so a different view with that id
      // under parent would be picked up.
      id = R.id.bodyText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new AvatarBinding(rootView, avatar, nameText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
