/*
 * Binds an existing ConstraintLayout holding a thumbnail image, a title and an icon. There is no
 * inflate method; it is reached only through bind, which the content panel bindings call for their
 * header.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import more.R;

public final class ThumbnailItemBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  /**
   * Same object as rootLayout, exposed publicly.
   */
  public final ConstraintLayout container;

  public final ImageView thumbnail;

  public final TextView title;

  public final ImageView icon;

  private ThumbnailItemBinding(ConstraintLayout rootLayout, ConstraintLayout container,
      ImageView thumbnail, TextView title, ImageView icon) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.thumbnail = thumbnail;
    this.title = title;
    this.icon = icon;
  }

  public static ThumbnailItemBinding bind(View view) {
    // The root cast comes first here, so a view that is not a ConstraintLayout fails with
    // ClassCastException before any child lookup.
    final ConstraintLayout root = (ConstraintLayout) view;
    int id = R.id.thumbnail;
    ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, id);
    if (thumbnail != null) {
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(view, id);
      if (title != null) {
        id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
          // The root is passed twice, so container and getRoot() return the same view.
          return new ThumbnailItemBinding(root, root, thumbnail, title, icon);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
