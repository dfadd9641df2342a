/*
 * Binds an option group layout made of one button, two images, a divider, six text views and two
 * constraint-layout Groups, and all twelve are required. bind looks each one up under the root in
 * a fixed order. It either builds the binding or throws a NullPointerException that names the
 * first id it could not find. inflate adds the layout to a parent container and then reuses bind
 * on that parent, so the parent becomes the root.
 */
package app.productoptions.databinding;

import app.productoptions.ProductOptionsViewIds;
import app.productoptions.ProductOptionsValueIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionGroupBinding implements ViewBinding {
  public final Button actionButton;

  public final ImageView firstImage;

  public final TextView firstText;

  public final ImageView secondImage;

  /**
   * Filled from the groupDivider id, not from an id named divider.
   */
  public final View divider;

  public final TextView secondText;

  /**
   * A constraint-layout Group shows or hides the views it references together. Which views those
   * are is set by the layout, not by this binding.
   */
  public final Group firstGroup;

  public final TextView thirdText;

  public final TextView fourthText;

  public final TextView fifthText;

  public final TextView sixthText;

  public final Group secondGroup;

  private final View rootView;

  private OptionGroupBinding(View rootView, Button actionButton, ImageView firstImage,
      TextView firstText, ImageView secondImage, View divider, TextView secondText,
      Group firstGroup, TextView thirdText, TextView fourthText, TextView fifthText,
      TextView sixthText, Group secondGroup) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.secondImage = secondImage;
    this.divider = divider;
    this.secondText = secondText;
    this.firstGroup = firstGroup;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.secondGroup = secondGroup;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no partial binding: all twelve lookups must succeed. On failure, the error message
   * needs rootView's resources to turn the failing id into a readable name.
   */
  public static OptionGroupBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that failed. For
    // example, if actionButton, firstImage and firstText resolve but secondImage does not, the
    // exception names secondImage's resource, and the remaining eight views are never searched.
    missingId: {
      id = ProductOptionsViewIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.groupDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.firstGroup;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.fourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.fifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.sixthText;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.secondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each public field of the result is
      // non-null.
      return new OptionGroupBinding(rootView, actionButton, firstImage, firstText, secondImage,
          divider, secondText, firstGroup, thirdText, fourthText, fifthText, sixthText, secondGroup);
    }
    // Reports a single id even when several later views are also absent, so fixing one missing
    // view can expose the next one on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OptionGroupBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached to parent, and then parent itself is bound. If parent already holds
    // views with these ids, for example after a second inflate into the same container, a lookup
    // may return the earlier view rather than the one just added.
    int id = ProductOptionsValueIds.optionGroup;
    inflater.inflate(id, parent);

    return bind(parent);
  }
}
