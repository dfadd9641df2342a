/*
 * Gives typed access to the car icon and the two text views of the delivery-fee layout. inflate
 * attaches that layout's views directly to a given parent and binds against the parent, so the
 * binding's root is the parent rather than a new view. bind searches beneath the root by id and
 * throws, naming the id, when any of the three is missing.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.catalog.R;

import java.util.Objects;

public final class ViewDeliveryFeeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView carIconImageView;

  @NonNull
  public final TextView deliveryInfoTextView;

  @NonNull
  public final TextView deliveryTextView;

  private ViewDeliveryFeeBinding(@NonNull View rootView, @NonNull ImageView carIconImageView,
      @NonNull TextView deliveryInfoTextView, @NonNull TextView deliveryTextView) {
    this.rootView = rootView;
    this.carIconImageView = carIconImageView;
    this.deliveryInfoTextView = deliveryInfoTextView;
    this.deliveryTextView = deliveryTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeliveryFeeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the parent both receives the inflated views and serves as the root
    // passed to bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_delivery_fee, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDeliveryFeeBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // Lookups run in field order, so when several views are missing, the message names only the
    // first; carIconImageView is checked before the two text views.
    missingId: {
      id = R.id.carIconImageView;
      ImageView carIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (carIconImageView == null) {
        break missingId;
      }

      id = R.id.deliveryInfoTextView;
      TextView deliveryInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoTextView == null) {
        break missingId;
      }

      id = R.id.deliveryTextView;
      TextView deliveryTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTextView == null) {
        break missingId;
      }

      return new ViewDeliveryFeeBinding(rootView, carIconImageView, deliveryInfoTextView,
          deliveryTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
