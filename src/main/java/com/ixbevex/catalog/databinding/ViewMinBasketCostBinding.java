/*
 * Gives typed access to the two text views and the cart icon of the minimum basket cost layout.
 * inflate attaches that layout's views to the caller's parent and binds the parent itself as the
 * root. bind searches beneath the root for each child by id and throws, naming the id, if one is
 * missing.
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

public final class ViewMinBasketCostBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView basketCostTextView;

  @NonNull
  public final ImageView cartIconImageView;

  @NonNull
  public final TextView minBasketCostTextView;

  private ViewMinBasketCostBinding(@NonNull View rootView, @NonNull TextView basketCostTextView,
      @NonNull ImageView cartIconImageView, @NonNull TextView minBasketCostTextView) {
    this.rootView = rootView;
    this.basketCostTextView = basketCostTextView;
    this.cartIconImageView = cartIconImageView;
    this.minBasketCostTextView = minBasketCostTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMinBasketCostBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, which would otherwise have nowhere to receive the views and
    // nothing to bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_min_basket_cost, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMinBasketCostBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // The three lookups run in the order basketCostTextView, cartIconImageView,
    // minBasketCostTextView, and the first one missing ends the block with id set to it.
    missingId: {
      id = R.id.basketCostTextView;
      TextView basketCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (basketCostTextView == null) {
        break missingId;
      }

      id = R.id.cartIconImageView;
      ImageView cartIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (cartIconImageView == null) {
        break missingId;
      }

      id = R.id.minBasketCostTextView;
      TextView minBasketCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (minBasketCostTextView == null) {
        break missingId;
      }

      return new ViewMinBasketCostBinding(rootView, basketCostTextView, cartIconImageView,
          minBasketCostTextView);
    }
    // The numeric id is converted to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
