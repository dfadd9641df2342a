/*
 * Turns the item_history_order layout into a holder for a CardView and nine children: seven order
 * views, an order-again button and a divider. Either inflate overload expands the layout detached,
 * adds it to the parent if asked, and passes the root to bind. bind looks up every child by ID in
 * a fixed order and builds the holder only when all nine are present. Otherwise it throws
 * NullPointerException carrying the full resource name of the first missing ID.
 */
package com.ixbevex.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.order.OrderDriverView;
import com.ixbevex.coreui.views.order.OrderHeaderView;
import com.ixbevex.orders.R;
import com.ixbevex.orders.ui.views.OrderAddressesView;
import com.ixbevex.orders.ui.views.OrderPersonView;
import com.ixbevex.orders.ui.views.OrderPriceView;
import com.ixbevex.orders.ui.views.OrderProductsView;
import com.ixbevex.orders.ui.views.OrderStatusView;

public final class ItemHistoryOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final OrderAddressesView orderAddressesView;

  @NonNull
  public final Button orderAgainButton;

  /**
   * Typed as a plain View, so any view class placed under this ID satisfies the lookup. Its lookup
   * is still required, like every other child's.
   */
  @NonNull
  public final View orderAgainDivider;

  @NonNull
  public final OrderDriverView orderDriverView;

  @NonNull
  public final OrderHeaderView orderHeaderView;

  @NonNull
  public final OrderPersonView orderPersonView;

  @NonNull
  public final OrderPriceView orderPriceView;

  @NonNull
  public final OrderProductsView orderProductsView;

  @NonNull
  public final OrderStatusView orderStatusView;

  /**
   * The constructor is private and bind is its only caller, so each public field is set exactly
   * once with a view whose lookup succeeded.
   */
  private ItemHistoryOrderBinding(@NonNull CardView rootView,
      @NonNull OrderAddressesView orderAddressesView, @NonNull Button orderAgainButton,
      @NonNull View orderAgainDivider, @NonNull OrderDriverView orderDriverView,
      @NonNull OrderHeaderView orderHeaderView, @NonNull OrderPersonView orderPersonView,
      @NonNull OrderPriceView orderPriceView, @NonNull OrderProductsView orderProductsView,
      @NonNull OrderStatusView orderStatusView) {
    this.rootView = rootView;
    this.orderAddressesView = orderAddressesView;
    this.orderAgainButton = orderAgainButton;
    this.orderAgainDivider = orderAgainDivider;
    this.orderDriverView = orderDriverView;
    this.orderHeaderView = orderHeaderView;
    this.orderPersonView = orderPersonView;
    this.orderPriceView = orderPriceView;
    this.orderProductsView = orderProductsView;
    this.orderStatusView = orderStatusView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container, and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the card root itself, which bind requires; attachment, if asked
    // for, is done just below.
    View root = inflater.inflate(R.layout.item_history_order, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the failed view. For example,
    // if orderAgainButton and orderStatusView are both absent, the button's ID is reported,
    // because it is checked second and the block exits at once.
    missingId: {
      id = R.id.orderAddressesView;
      OrderAddressesView orderAddressesView = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressesView == null) {
        break missingId;
      }

      id = R.id.orderAgainButton;
      Button orderAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (orderAgainButton == null) {
        break missingId;
      }

      id = R.id.orderAgainDivider;
      View orderAgainDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderAgainDivider == null) {
        break missingId;
      }

      id = R.id.orderDriverView;
      OrderDriverView orderDriverView = ViewBindings.findChildViewById(rootView, id);
      if (orderDriverView == null) {
        break missingId;
      }

      id = R.id.orderHeaderView;
      OrderHeaderView orderHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (orderHeaderView == null) {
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

      id = R.id.orderStatusView;
      OrderStatusView orderStatusView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusView == null) {
        break missingId;
      }

      // Reached only when all nine lookups passed. The root must be a CardView, otherwise the cast
      // throws ClassCastException.
      return new ItemHistoryOrderBinding((CardView) rootView, orderAddressesView, orderAgainButton,
          orderAgainDivider, orderDriverView, orderHeaderView, orderPersonView, orderPriceView,
          orderProductsView, orderStatusView);
    }
    // Converts the leftover numeric ID into its package:id/entry name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
