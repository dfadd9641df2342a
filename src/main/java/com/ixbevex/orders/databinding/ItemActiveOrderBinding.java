/*
 * Turns the item_active_order layout, a CardView root holding nine order views, into one holder.
 * Either inflate overload expands the layout detached, optionally adds it to the parent, and hands
 * the root to bind. bind finds each of the nine children by ID in a fixed order and constructs the
 * holder only after all are found; otherwise it throws, naming the first missing ID. The fields
 * are final and set once in the private constructor, so a holder always refers to the views of the
 * single tree it was bound from.
 */
package com.ixbevex.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.order.OrderDriverView;
import com.ixbevex.coreui.views.order.OrderHeaderView;
import com.ixbevex.orders.R;
import com.ixbevex.orders.ui.views.OrderAddressesView;
import com.ixbevex.orders.ui.views.OrderEtaView;
import com.ixbevex.orders.ui.views.OrderPaymentFailedView;
import com.ixbevex.orders.ui.views.OrderPersonView;
import com.ixbevex.orders.ui.views.OrderPriceView;
import com.ixbevex.orders.ui.views.OrderProductsView;
import com.ixbevex.orders.ui.views.OrderProgressView;

public final class ItemActiveOrderBinding implements ViewBinding {
  /**
   * This is the card itself. getRoot returns it, and bind fills it by casting the passed root to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final OrderAddressesView orderAddressesView;

  @NonNull
  public final OrderDriverView orderDriverView;

  @NonNull
  public final OrderEtaView orderEtaView;

  @NonNull
  public final OrderHeaderView orderHeaderView;

  @NonNull
  public final OrderPaymentFailedView orderPaymentFailedView;

  @NonNull
  public final OrderPersonView orderPersonView;

  @NonNull
  public final OrderPriceView orderPriceView;

  @NonNull
  public final OrderProductsView orderProductsView;

  /**
   * Typed as OrderProgressView but named orderStatusNewView; it is bound from
   * R.id.orderStatusNewView, so the view under that ID must be an OrderProgressView.
   */
  @NonNull
  public final OrderProgressView orderStatusNewView;

  /**
   * bind is the only caller, and it passes each argument only after that argument's lookup
   * returned non-null.
   */
  private ItemActiveOrderBinding(@NonNull CardView rootView,
      @NonNull OrderAddressesView orderAddressesView, @NonNull OrderDriverView orderDriverView,
      @NonNull OrderEtaView orderEtaView, @NonNull OrderHeaderView orderHeaderView,
      @NonNull OrderPaymentFailedView orderPaymentFailedView,
      @NonNull OrderPersonView orderPersonView, @NonNull OrderPriceView orderPriceView,
      @NonNull OrderProductsView orderProductsView,
      @NonNull OrderProgressView orderStatusNewView) {
    this.rootView = rootView;
    this.orderAddressesView = orderAddressesView;
    this.orderDriverView = orderDriverView;
    this.orderEtaView = orderEtaView;
    this.orderHeaderView = orderHeaderView;
    this.orderPaymentFailedView = orderPaymentFailedView;
    this.orderPersonView = orderPersonView;
    this.orderPriceView = orderPriceView;
    this.orderProductsView = orderProductsView;
    this.orderStatusNewView = orderStatusNewView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the card root rather than the parent, and bind
    // depends on receiving the root.
    View root = inflater.inflate(R.layout.item_active_order, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a null result breaks to the throw with id still naming that
    // view. For example, if only orderPriceView is absent, the first six lookups pass and the
    // message names orderPriceView.
    missingId: {
      id = R.id.orderAddressesView;
      OrderAddressesView orderAddressesView = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressesView == null) {
        break missingId;
      }

      id = R.id.orderDriverView;
      OrderDriverView orderDriverView = ViewBindings.findChildViewById(rootView, id);
      if (orderDriverView == null) {
        break missingId;
      }

      id = R.id.orderEtaView;
      OrderEtaView orderEtaView = ViewBindings.findChildViewById(rootView, id);
      if (orderEtaView == null) {
        break missingId;
      }

      id = R.id.orderHeaderView;
      OrderHeaderView orderHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (orderHeaderView == null) {
        break missingId;
      }

      id = R.id.orderPaymentFailedView;
      OrderPaymentFailedView orderPaymentFailedView = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentFailedView == null) {
        break missingId;
      }

      id = R.id.orderPersonView;
      OrderPersonView orderPersonView = ViewBindings.findChildViewById(rootView, id);
      if (orderPersonView == null) {
        break missingId;
      }

      id = R.id.orderPriceView;
      OrderPriceView orderPriceView = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceView == null) {
        break missingId;
      }

      id = R.id.orderProductsView;
      OrderProductsView orderProductsView = ViewBindings.findChildViewById(rootView, id);
      if (orderProductsView == null) {
        break missingId;
      }

      id = R.id.orderStatusNewView;
      // The local variable's declared type makes the found view be cast to OrderProgressView. A
      // view of another class under this ID fails with ClassCastException rather than taking the
      // null path.
      OrderProgressView orderStatusNewView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusNewView == null) {
        break missingId;
      }

      // All nine lookups passed. The cast fails with ClassCastException if the root is not a
      // CardView.
      return new ItemActiveOrderBinding((CardView) rootView, orderAddressesView, orderDriverView,
          orderEtaView, orderHeaderView, orderPaymentFailedView, orderPersonView, orderPriceView,
          orderProductsView, orderStatusNewView);
    }
    // Resolves the integer ID left by the failed lookup into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
