/*
 * Binds a taxi type card that shows an image and title/value pairs for base fare, per-kilometre
 * price, seats and wait time. inflate adds the layout's views straight into the given parent and
 * then binds that parent, so the parent becomes the binding's root. bind looks up the nine child
 * views in a fixed order and throws, naming the first missing id, if any lookup finds nothing.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;

import java.util.Objects;

public final class ViewTaxiTypeBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind was given; after inflate it is the
   * caller's parent, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView viewTaxiBaseFareTitle;

  @NonNull
  public final TextView viewTaxiBaseFareValue;

  @NonNull
  public final ImageView viewTaxiImage;

  @NonNull
  public final TextView viewTaxiPerKmTitle;

  @NonNull
  public final TextView viewTaxiPerKmValue;

  @NonNull
  public final TextView viewTaxiSeatTitle;

  @NonNull
  public final TextView viewTaxiSeatValue;

  @NonNull
  public final TextView viewTaxiWaitTitle;

  @NonNull
  public final TextView viewTaxiWaitValue;

  private ViewTaxiTypeBinding(@NonNull View rootView, @NonNull TextView viewTaxiBaseFareTitle,
      @NonNull TextView viewTaxiBaseFareValue, @NonNull ImageView viewTaxiImage,
      @NonNull TextView viewTaxiPerKmTitle, @NonNull TextView viewTaxiPerKmValue,
      @NonNull TextView viewTaxiSeatTitle, @NonNull TextView viewTaxiSeatValue,
      @NonNull TextView viewTaxiWaitTitle, @NonNull TextView viewTaxiWaitValue) {
    this.rootView = rootView;
    this.viewTaxiBaseFareTitle = viewTaxiBaseFareTitle;
    this.viewTaxiBaseFareValue = viewTaxiBaseFareValue;
    this.viewTaxiImage = viewTaxiImage;
    this.viewTaxiPerKmTitle = viewTaxiPerKmTitle;
    this.viewTaxiPerKmValue = viewTaxiPerKmValue;
    this.viewTaxiSeatTitle = viewTaxiSeatTitle;
    this.viewTaxiSeatValue = viewTaxiSeatValue;
    this.viewTaxiWaitTitle = viewTaxiWaitTitle;
    this.viewTaxiWaitValue = viewTaxiWaitValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaxiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before inflating, since the layout can only be added
    // into a parent.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this inflate overload adds the inflated views to parent; its return
    // value is not used because bind works from parent.
    inflater.inflate(R.layout.view_taxi_type, parent);
    // Binding the parent makes getRoot return parent, and the lookups search all of parent's
    // descendants, including any views it held before.
    return bind(parent);
  }

  @NonNull
  public static ViewTaxiTypeBinding bind(@NonNull View rootView) {
    int id;
    // Same pattern as a labeled block: on a failed lookup, id keeps that lookup's value and
    // control jumps to the throw after the block.
    missingId: {
      // Checked in field order: if viewTaxiImage is missing but both fare views are present, the
      // error names viewTaxiImage.
      id = R.id.viewTaxiBaseFareTitle;
      TextView viewTaxiBaseFareTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTaxiBaseFareTitle == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.viewTaxiBaseFareValue;
      TextView viewTaxiBaseFareValue = ViewBindings.findChildViewById(rootView, id);
      if (viewTaxiBaseFareValue == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.viewTaxiImage;
      ImageView viewTaxiImage = ViewBindings.findChildViewById(rootView, id);
      if (viewTaxiImage == null) {
        break missingId;
      }

      id = R.id.viewTaxiPerKmTitle;
      TextView viewTaxiPerKmTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTaxiPerKmTitle == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.viewTaxiPerKmValue;
      TextView viewTaxiPerKmValue = ViewBindings.findChildViewById(rootView, id);
      if (viewTaxiPerKmValue == null) {
        break missingId;
      }

      id = R.id.viewTaxiSeatTitle;
      TextView viewTaxiSeatTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTaxiSeatTitle == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.viewTaxiSeatValue;
      TextView viewTaxiSeatValue = ViewBindings.findChildViewById(rootView, id);
      if (viewTaxiSeatValue == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.viewTaxiWaitTitle;
      TextView viewTaxiWaitTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTaxiWaitTitle == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.viewTaxiWaitValue;
      TextView viewTaxiWaitValue = ViewBindings.findChildViewById(rootView, id);
      if (viewTaxiWaitValue == null) {
        break missingId;
      }

      // No cast is needed because the root is stored as a plain View.
      return new ViewTaxiTypeBinding(rootView, viewTaxiBaseFareTitle, viewTaxiBaseFareValue,
          viewTaxiImage, viewTaxiPerKmTitle, viewTaxiPerKmValue, viewTaxiSeatTitle,
          viewTaxiSeatValue, viewTaxiWaitTitle, viewTaxiWaitValue);
    }
    // Resolves the failing id to its package:type/entry name for the message; for example, a
    // missing wait value ends the message with viewTaxiWaitValue's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
