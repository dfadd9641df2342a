/*
 * Wraps the order price layout's six required children in final typed fields: the payment icon,
 * title and description, the price text, a divider and a constraint Barrier. inflate places the
 * layout inside the given parent and binds the parent, which then serves as root. bind looks up
 * each ID in declaration order and throws a NullPointerException carrying the resource name of the
 * first one it cannot find.
 */
package com.ixbevex.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.orders.R;

import java.util.Objects;

public final class ViewOrderPriceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView orderPaymentIcon;

  /**
   * This is a ConstraintLayout helper with no drawing of its own, but bind still requires it to be
   * present.
   */
  @NonNull
  public final Barrier orderPaymentLinesBarrier;

  @NonNull
  public final TextView orderPaymentTabbyDescription;

  @NonNull
  public final TextView orderPaymentTitle;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final View orderPriceDivider;

  private ViewOrderPriceBinding(@NonNull View rootView, @NonNull ImageView orderPaymentIcon,
      @NonNull Barrier orderPaymentLinesBarrier,
      @NonNull TextView orderPaymentTabbyDescription, @NonNull TextView orderPaymentTitle,
      @NonNull TextView orderPrice, @NonNull View orderPriceDivider) {
    this.rootView = rootView;
    this.orderPaymentIcon = orderPaymentIcon;
    this.orderPaymentLinesBarrier = orderPaymentLinesBarrier;
    this.orderPaymentTabbyDescription = orderPaymentTabbyDescription;
    this.orderPaymentTitle = orderPaymentTitle;
    this.orderPrice = orderPrice;
    this.orderPriceDivider = orderPriceDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Failing fast on null keeps inflate from running with no container to attach to.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_price, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderPriceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it identifies exactly the view that
    // was missing.
    missingId: {
      id = R.id.orderPaymentIcon;
      ImageView orderPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentIcon == null) {
        break missingId;
      }

      // If orderPaymentIcon was found but this barrier is absent, the break leaves id here and the
      // message names orderPaymentLinesBarrier.
      id = R.id.orderPaymentLinesBarrier;
      Barrier orderPaymentLinesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentLinesBarrier == null) {
        break missingId;
      }

      id = R.id.orderPaymentTabbyDescription;
      TextView orderPaymentTabbyDescription = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentTabbyDescription == null) {
        break missingId;
      }

      id = R.id.orderPaymentTitle;
      TextView orderPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentTitle == null) {
        break missingId;
      }

      id = R.id.orderPrice;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.orderPriceDivider;
      View orderPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceDivider == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null views.
      return new ViewOrderPriceBinding(rootView, orderPaymentIcon, orderPaymentLinesBarrier,
          orderPaymentTabbyDescription, orderPaymentTitle, orderPrice, orderPriceDivider);
    }
    // Turns the failing numeric ID into a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
