/*
 * Binds the item_image_text layout, a ConstraintLayout row with a leading image, a label and a
 * trailing image. inflate creates the row, and bind resolves the three children, throwing a
 * NullPointerException that names the first missing ID.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import more.R;

public final class ImageTextItemBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final ImageView leadingImage;

  public final TextView label;

  public final ImageView trailingImage;

  private ImageTextItemBinding(ConstraintLayout rootLayout, ImageView leadingImage, TextView label,
      ImageView trailingImage) {
    this.rootLayout = rootLayout;
    this.leadingImage = leadingImage;
    this.label = label;
    this.trailingImage = trailingImage;
  }

  /**
   * Resource IDs thumbnail, title and icon map to leadingImage, label and trailingImage.
   * ThumbnailItemBinding reads these same IDs with the same view types, so a view that passes one
   * binding's lookups passes the other's.
   */
  public static ImageTextItemBinding bind(View view) {
    int id = R.id.thumbnail;
    ImageView leadingImage = (ImageView) ViewBindings.findChildViewById(view, id);
    if (leadingImage != null) {
      id = R.id.title;
      TextView label = (TextView) ViewBindings.findChildViewById(view, id);
      if (label != null) {
        id = R.id.icon;
        ImageView trailingImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (trailingImage != null) {
          return new ImageTextItemBinding((ConstraintLayout) view, leadingImage, label,
              trailingImage);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    int root = R.layout.item_image_text;
    // root1 is the inflated row, not parent, because attaching is handled by addView after
    // inflation.
    View root1 = inflater.inflate(root, parent, false);
    if (attachToRoot) {
      parent.addView(root1);
    }
    return bind(root1);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
