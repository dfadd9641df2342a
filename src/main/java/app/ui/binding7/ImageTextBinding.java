/*
 * Pairs the icon and label of the image-text layout as typed fields. bind finds the icon, then the
 * label, under rootView and throws a NullPointerException naming the first missing id; inflate
 * attaches the layout to a parent and binds against it.
 */
package app.ui.binding7;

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
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private ImageTextBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imageTextIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageTextLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null, which keeps the @NonNull fields true.
      return new ImageTextBinding(rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are added to parent rather than returned as a new root, so getRoot on the result
    // returns parent.
    inflater.inflate(R.layout.image_text_layout, parent);
    return bind(parent);
  }
}
