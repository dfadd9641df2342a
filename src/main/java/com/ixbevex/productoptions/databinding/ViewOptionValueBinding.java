/*
 * Binds the option-value row layout into a ViewGroup the caller already has. inflate adds the
 * layout's views directly into parent and then binds parent itself, so getRoot returns the
 * caller's container rather than a new view. bind looks up twelve required views under that root
 * in a fixed order. It builds the object only when all of them are present and otherwise throws,
 * naming the first missing ID. The fields expose the check box, radio button, quantity buttons and
 * icons, and the title, price and quantity texts of one row.
 */
package com.ixbevex.productoptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.productoptions.R;

import java.util.Objects;

public final class ViewOptionValueBinding implements ViewBinding {
  /**
   * A plain View because bind stores whatever root it is given without a cast. After inflate, this
   * is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout increaseValueQuantityButton;

  @NonNull
  public final ImageView increaseValueQuantityIcon;

  /**
   * Typed as plain View, so any view class under this ID satisfies bind.
   */
  @NonNull
  public final View optionValueQuantityBackground;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final FrameLayout reduceValueQuantityButton;

  @NonNull
  public final ImageView reduceValueQuantityIcon;

  @NonNull
  public final LinearLayout selectOptionValueButton;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so
   * several widgets are shown or hidden with one call.
   */
  @NonNull
  public final Group valueCounterGroup;

  @NonNull
  public final TextView valueQuantityTextView;

  @NonNull
  public final TextView valueTitleTextView;

  /**
   * Private, so every instance comes from bind with all twelve views non-null.
   */
  private ViewOptionValueBinding(@NonNull View rootView, @NonNull CheckBox checkBox,
      @NonNull FrameLayout increaseValueQuantityButton, @NonNull ImageView increaseValueQuantityIcon,
      @NonNull View optionValueQuantityBackground, @NonNull TextView priceTextView,
      @NonNull RadioButton radioButton, @NonNull FrameLayout reduceValueQuantityButton,
      @NonNull ImageView reduceValueQuantityIcon, @NonNull LinearLayout selectOptionValueButton,
      @NonNull Group valueCounterGroup, @NonNull TextView valueQuantityTextView,
      @NonNull TextView valueTitleTextView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.increaseValueQuantityButton = increaseValueQuantityButton;
    this.increaseValueQuantityIcon = increaseValueQuantityIcon;
    this.optionValueQuantityBackground = optionValueQuantityBackground;
    this.priceTextView = priceTextView;
    this.radioButton = radioButton;
    this.reduceValueQuantityButton = reduceValueQuantityButton;
    this.reduceValueQuantityIcon = reduceValueQuantityIcon;
    this.selectOptionValueButton = selectOptionValueButton;
    this.valueCounterGroup = valueCounterGroup;
    this.valueQuantityTextView = valueQuantityTextView;
    this.valueTitleTextView = valueTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload because the layout's views must go straight into a container.
   */
  @NonNull
  public static ViewOptionValueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before the inflater sees a
    // null.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent and returns parent, which is
    // why the result is not kept.
    inflater.inflate(R.layout.view_option_value, parent);
    // Binds parent rather than a new child view. If parent already holds views with the same IDs,
    // the lookups may match those earlier views instead of the ones just added.
    return bind(parent);
  }

  @NonNull
  public static ViewOptionValueBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // For example, if checkBox through radioButton are found but reduceValueQuantityButton is not,
    // id holds R.id.reduceValueQuantityButton at the break, and the five IDs after it are never
    // searched.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.increaseValueQuantityButton;
      FrameLayout increaseValueQuantityButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseValueQuantityButton == null) {
        break missingId;
      }

      id = R.id.increaseValueQuantityIcon;
      ImageView increaseValueQuantityIcon = ViewBindings.findChildViewById(rootView, id);
      if (increaseValueQuantityIcon == null) {
        break missingId;
      }

      id = R.id.optionValueQuantityBackground;
      View optionValueQuantityBackground = ViewBindings.findChildViewById(rootView, id);
      if (optionValueQuantityBackground == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.reduceValueQuantityButton;
      FrameLayout reduceValueQuantityButton = ViewBindings.findChildViewById(rootView, id);
      if (reduceValueQuantityButton == null) {
        break missingId;
      }

      id = R.id.reduceValueQuantityIcon;
      ImageView reduceValueQuantityIcon = ViewBindings.findChildViewById(rootView, id);
      if (reduceValueQuantityIcon == null) {
        break missingId;
      }

      id = R.id.selectOptionValueButton;
      LinearLayout selectOptionValueButton = ViewBindings.findChildViewById(rootView, id);
      if (selectOptionValueButton == null) {
        break missingId;
      }

      id = R.id.valueCounterGroup;
      // A Group is itself a child view of the ConstraintLayout, so it is found the same way as the
      // widgets it controls.
      Group valueCounterGroup = ViewBindings.findChildViewById(rootView, id);
      if (valueCounterGroup == null) {
        break missingId;
      }

      id = R.id.valueQuantityTextView;
      TextView valueQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueQuantityTextView == null) {
        break missingId;
      }

      id = R.id.valueTitleTextView;
      TextView valueTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTitleTextView == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass. The root is passed on uncast.
      return new ViewOptionValueBinding(rootView, checkBox, increaseValueQuantityButton,
          increaseValueQuantityIcon, optionValueQuantityBackground, priceTextView, radioButton,
          reduceValueQuantityButton, reduceValueQuantityIcon, selectOptionValueButton,
          valueCounterGroup, valueQuantityTextView, valueTitleTextView);
    }
    // The name is resolved through the root view's resources, so the exception message shows the
    // resource name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
