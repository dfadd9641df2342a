/*
 * Binds an item layout's ImageView and two TextViews, keeping the root as a plain View with no
 * cast. bind reports the first missing child in lookup order; inflate adds the layout to a parent
 * and binds through that parent.
 */
package bindings;

import checkout.LayoutIds;
import checkout.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemBinding implements androidx.viewbinding.ViewBinding {
  public final TextView descriptionText;

  public final ImageView imageView;

  private final View rootView;

  public final TextView titleText;

  private ItemBinding(View rootView, ImageView imageView,
      TextView titleText, TextView descriptionText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemBinding bind(View rootView) {
    int id;
    missingId: {
      // imageView is looked up first, so a layout missing all three children reports itemImage.
      id = ViewIds.itemImage;
      ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.itemTitle;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.itemDescription;
      TextView descriptionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new ItemBinding(rootView, imageView, titleText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the layout to parent and returns parent. bind
   * therefore searches under parent, and the binding's root is parent itself, not the inflated
   * item view. A null parent is rejected first with NullPointerException("parent").
   */
  public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.itemLayout, parent);
    return bind(parent);
  }
}
