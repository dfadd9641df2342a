/*
 * Binds the four required children of a single order product row, namely the image, title, count
 * and count symbol, to typed fields. inflate attaches the layout to the given parent and binds
 * that parent, so getRoot returns the caller's container. bind searches for each ID in order and
 * throws, naming the first missing one.
 */
package com.ixbevex.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.orders.R;

import java.util.Objects;

public final class ViewOrderProductBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView orderProductCount;

  @NonNull
  public final TextView orderProductCountSymbol;

  @NonNull
  public final ImageView orderProductImage;

  @NonNull
  public final TextView orderProductTitle;

  private ViewOrderProductBinding(@NonNull View rootView, @NonNull TextView orderProductCount,
      @NonNull TextView orderProductCountSymbol, @NonNull ImageView orderProductImage,
      @NonNull TextView orderProductTitle) {
    this.rootView = rootView;
    this.orderProductCount = orderProductCount;
    this.orderProductCountSymbol = orderProductCountSymbol;
    this.orderProductImage = orderProductImage;
    this.orderProductTitle = orderProductTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_product, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderProductBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check lands after this block with id naming the missing view. For example,
    // if only orderProductImage is absent, the count and symbol lookups succeed and the message
    // names orderProductImage.
    missingId: {
      id = R.id.orderProductCount;
      TextView orderProductCount = ViewBindings.findChildViewById(rootView, id);
      if (orderProductCount == null) {
        break missingId;
      }

      id = R.id.orderProductCountSymbol;
      TextView orderProductCountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (orderProductCountSymbol == null) {
        break missingId;
      }

      id = R.id.orderProductImage;
      ImageView orderProductImage = ViewBindings.findChildViewById(rootView, id);
      if (orderProductImage == null) {
        break missingId;
      }

      id = R.id.orderProductTitle;
      TextView orderProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderProductTitle == null) {
        break missingId;
      }

      // All four views were found, so the binding is built with non-null fields.
      return new ViewOrderProductBinding(rootView, orderProductCount, orderProductCountSymbol,
          orderProductImage, orderProductTitle);
    }
    // Resolves the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
