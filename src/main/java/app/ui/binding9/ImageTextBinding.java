/*
 * Binds a start icon, an end icon and a label that R.layout.image_text adds directly to a caller's
 * ViewGroup. inflate attaches the views to parent and binds from parent, so getRoot returns that
 * parent. bind resolves the three ids in order and throws a NullPointerException naming the first
 * one it cannot find; each field is found under an id of the same name.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class ImageTextBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView labelText;

  private ImageTextBinding(@NonNull View rootView, @NonNull ImageView startIcon,
      @NonNull ImageView endIcon, @NonNull TextView labelText) {
    this.root = rootView;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    inflater.inflate(R.layout.image_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // On a missing view, id is left naming it for the error below.
    int id;
    missingId: {
      id = R.id.startIcon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      // R.id.endIcon is also the id GuidedItemBinding reads its image from; each binding searches
      // only below its own root.
      id = R.id.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ImageTextBinding(rootView, startIcon, endIcon, labelText);
    }
    // If the start icon is absent, id is still R.id.startIcon and the message ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
