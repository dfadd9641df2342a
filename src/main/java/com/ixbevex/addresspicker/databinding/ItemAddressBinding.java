/*
 * Binds the item_address row layout, a ConstraintLayout root with two text views, an icon and a
 * radio button, to typed fields. Either inflate overload inflates the layout without letting the
 * inflater attach it and hands the root to bind. bind checks the four ids in order and throws a
 * NullPointerException naming the first one missing. The binding is built only once all four
 * lookups succeed, so every field is non-null.
 */
package com.ixbevex.addresspicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.addresspicker.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RadioButton selectorRadioButton;

  private ItemAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTextView, @NonNull ImageView iconImageView,
      @NonNull TextView nameTextView, @NonNull RadioButton selectorRadioButton) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.iconImageView = iconImageView;
    this.nameTextView = nameTextView;
    this.selectorRadioButton = selectorRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_address against parent for LayoutParams only; a null parent with attachToParent
   * true throws NullPointerException at addView.
   */
  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; otherwise the cast in the constructor call throws
   * ClassCastException, but only after all four ids are found.
   */
  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order sets which id the exception reports: with addressTextView and
      // nameTextView both missing, only addressTextView is named.
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.selectorRadioButton;
      RadioButton selectorRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (selectorRadioButton == null) {
        break missingId;
      }

      return new ItemAddressBinding((ConstraintLayout) rootView, addressTextView, iconImageView,
          nameTextView, selectorRadioButton);
    }
    // Reached only by a break, with id holding the failed lookup's resource id, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
