/*
 * Binds the imageText ConstraintLayout layout, exposing an ImageView and a TextView found beneath
 * the root, plus the root itself under a second name. inflate builds the view detached, optionally
 * attaches it, then delegates to bind; bind checks each required child in a fixed order and throws
 * NullPointerException on the first one missing.
 */
package app.ui.binding4;

import addresspicker.AddressInfoLayouts;
import addresspicker.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the ConstraintLayout layout AddressInfoLayouts.imageText.
 *
 * <ul>
 *   <li>image: ResourceIds.image
 *   <li>title: ResourceIds.imageTitle
 *   <li>container: the root layout itself
 * </ul>
 */
public final class ImageTextBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView image;

  public final TextView title;

  /**
   * Same object as root; bind passes the one cast view for both.
   */
  public final ConstraintLayout container;

  private ImageTextBinding(ConstraintLayout root, ImageView image, TextView title,
      ConstraintLayout container) {

    this.root = root;

    this.image = image;

    this.title = title;

    this.container = container;

  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ImageTextBinding bind(View view) {

    // Holds the id of the lookup in progress so whichever check fails reports the right resource
    // name.
    int id;

          ImageView image = ViewBindings.findChildViewById(view, id = ResourceIds.image);
          if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                view
                .getResources().getResourceName(id)
            ));
          }

    TextView title = ViewBindings.findChildViewById(view, id = ResourceIds.imageTitle);
    if (title == null) {
      throw new NullPointerException(
              "Missing required view with ID: "
                      .concat(view.getResources().getResourceName(id)));
    }

    // Both root and container come from the same cast, so a root that is not a ConstraintLayout
    // fails here with ClassCastException.
    return
            new ImageTextBinding((ConstraintLayout) view,image,title,
                (ConstraintLayout) view);
  }

  public static ImageTextBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {

    // parent only supplies layout params because attachToRoot is false; when attachToParent is
    // true, parent must be non-null.
    View layoutView = layoutInflater.inflate(AddressInfoLayouts.imageText, parent, false);

        if (attachToParent) {
      parent.addView(layoutView);
    }

    return ImageTextBinding.bind(layoutView);
  }
}
