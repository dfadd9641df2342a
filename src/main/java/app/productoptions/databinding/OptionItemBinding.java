/*
 * Binds an option row layout. It holds both a CheckBox and a RadioButton, two framed images, a
 * divider, a price container and a detail container with their texts, a title and a Group,
 * thirteen views in all, and every one is required. bind resolves them in a fixed order under the
 * root and builds the binding only if all are found. Otherwise it throws a NullPointerException
 * naming the first id that was missing. inflate adds the layout to a parent and binds that parent
 * as the root.
 */
package app.productoptions.databinding;

import app.productoptions.ProductOptionsViewIds;
import app.productoptions.ProductOptionsValueIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionItemBinding implements ViewBinding {
  /**
   * Both checkBox and radioButton must exist for bind to succeed. Nothing in this binding chooses
   * which of the two is shown.
   */
  public final CheckBox checkBox;

  public final FrameLayout leftContainer;

  public final ImageView leftImage;

  public final View divider;

  public final RadioButton radioButton;

  public final FrameLayout rightContainer;

  public final ImageView rightImage;

  public final LinearLayout priceContainer;

  public final TextView priceText;

  /**
   * The views this Group shows or hides together are defined by the layout.
   */
  public final Group group;

  public final TextView titleText;

  public final LinearLayout detailContainer;

  public final TextView detailText;

  private final View rootView;

  private OptionItemBinding(View rootView, CheckBox checkBox, FrameLayout leftContainer,
      ImageView leftImage, View divider, RadioButton radioButton, FrameLayout rightContainer,
      ImageView rightImage, LinearLayout priceContainer, TextView priceText, Group group,
      TextView titleText, LinearLayout detailContainer, TextView detailText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.leftContainer = leftContainer;
    this.leftImage = leftImage;
    this.divider = divider;
    this.radioButton = radioButton;
    this.rightContainer = rightContainer;
    this.rightImage = rightImage;
    this.priceContainer = priceContainer;
    this.priceText = priceText;
    this.group = group;
    this.titleText = titleText;
    this.detailContainer = detailContainer;
    this.detailText = detailText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * All thirteen lookups must succeed, and the error path needs rootView's resources to name the
   * failing id.
   */
  public static OptionItemBinding bind(View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it on the first view not found. For
    // example, if checkBox, leftContainer and leftImage resolve but optionDivider does not, the
    // message names optionDivider, and the remaining nine views are never searched.
    missingId: {
      id = ProductOptionsViewIds.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.leftContainer;
      FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      // Field names and ids differ here: divider, priceText and titleText are filled from
      // optionDivider, optionPriceText and optionTitleText. Renaming an id means editing this
      // lookup, not just the field.
      id = ProductOptionsViewIds.optionDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.rightContainer;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.optionPriceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.optionTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.detailContainer;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // Arguments of the same type, such as leftContainer and rightContainer or priceContainer and
      // detailContainer, could be swapped without a compile error. Keep this order matched exactly
      // to the constructor's parameters.
      return new OptionItemBinding(rootView, checkBox, leftContainer, leftImage, divider, radioButton,
          rightContainer, rightImage, priceContainer, priceText, group, titleText, detailContainer,
          detailText);
    }
    // Reached only through a break, and it names just the first missing id even if later views are
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent and then binds parent itself, so getRoot returns the caller's
    // container. A null parent is rejected first because the layout is attached to it.
    int id = ProductOptionsValueIds.optionItem;
    inflater.inflate(id, parent);

    return bind(parent);
  }
}
