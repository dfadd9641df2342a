/*
 * Binds the products section layout, made of a LinearLayout container and a remaining-count text
 * view, to typed fields. inflate attaches the layout to a caller-supplied parent and binds that
 * parent as root. bind requires both children and throws, naming the first ID it cannot find.
 */
package com.ixbevex.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.orders.R;

import java.util.Objects;

public final class ViewOrderProductsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as LinearLayout, so the view with this ID must be a LinearLayout or a subclass;
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout orderProductsContainer;

  @NonNull
  public final TextView orderProductsRemainingCounter;

  private ViewOrderProductsBinding(@NonNull View rootView,
      @NonNull LinearLayout orderProductsContainer,
      @NonNull TextView orderProductsRemainingCounter) {
    this.rootView = rootView;
    this.orderProductsContainer = orderProductsContainer;
    this.orderProductsRemainingCounter = orderProductsRemainingCounter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderProductsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before the layout is inflated into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_products, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderProductsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run container first, so when both views are missing the container's ID is the one
    // reported.
    missingId: {
      id = R.id.orderProductsContainer;
      LinearLayout orderProductsContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderProductsContainer == null) {
        break missingId;
      }

      id = R.id.orderProductsRemainingCounter;
      TextView orderProductsRemainingCounter = ViewBindings.findChildViewById(rootView, id);
      if (orderProductsRemainingCounter == null) {
        break missingId;
      }

      return new ViewOrderProductsBinding(rootView, orderProductsContainer,
          orderProductsRemainingCounter);
    }
    // Only reached through a break, with id still naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
