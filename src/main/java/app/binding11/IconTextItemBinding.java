/*
 * Binds an item layout that has a title, an icon and a subtitle. bind looks up all three views
 * under a given root and throws on the first one missing. inflate adds the layout straight into a
 * required parent and then binds that parent, so getRoot returns the parent itself rather than a
 * separate item view.
 */
package app.binding11;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.LayoutIds;
import ids.MenuIds;

public final class IconTextItemBinding implements ViewBinding {
  private final View rootView;

  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView subtitleText;

  private IconTextItemBinding(View rootView, TextView titleText, ImageView iconImage,
      TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Same pattern as the screen binding: id is set before each lookup, so the error names the view
   * that was absent.
   */
  public static IconTextItemBinding bind(View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = MenuIds.iconItemTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = MenuIds.iconItemImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = MenuIds.iconItemSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new IconTextItemBinding(rootView, titleText, iconImage, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static IconTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Checked first because this inflate has no detached form: the views always go straight into
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the new views to parent and returns parent, which is why bind
    // is then given parent.
    inflater.inflate(LayoutIds.iconTextItem, parent);
    return bind(parent);
  }
}
