/*
 * Maps the fragment_order_details layout onto twelve typed fields under a LinearLayout root. The
 * fields are order views from coreui (comment, cost, destinations, detailed products, driver,
 * header), views from orders.ui.views (creator, map, status), and a TextView, a Button and a
 * Toolbar. inflate() builds the view tree and hands the root to bind(). bind() resolves each child
 * by id in a fixed sequence, stops at the first absent one and throws with its resource name. The
 * binding holds no state beyond these references, and getRoot() returns the root typed as
 * LinearLayout.
 */
package com.ixbevex.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.order.OrderCommentView;
import com.ixbevex.coreui.views.order.OrderCostView;
import com.ixbevex.coreui.views.order.OrderDestinationsView;
import com.ixbevex.coreui.views.order.OrderDetailedProductsView;
import com.ixbevex.coreui.views.order.OrderDriverView;
import com.ixbevex.coreui.views.order.OrderHeaderView;
import com.ixbevex.orders.R;
import com.ixbevex.orders.ui.views.OrderCreatorView;
import com.ixbevex.orders.ui.views.OrderMapView;
import com.ixbevex.orders.ui.views.OrderStatusView;

public final class FragmentOrderDetailsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final OrderCommentView orderDetailsCommentView;

  public final OrderCostView orderDetailsCostView;

  public final OrderCreatorView orderDetailsCreatorView;

  public final OrderDestinationsView orderDetailsDestinationsView;

  public final OrderDetailedProductsView orderDetailsDetailedProductsView;

  public final OrderDriverView orderDetailsDriverView;

  public final OrderHeaderView orderDetailsHeaderView;

  public final TextView orderDetailsItemsCount;

  public final OrderMapView orderDetailsMapView;

  public final Button orderDetailsOrderAgainButton;

  public final OrderStatusView orderDetailsStatusView;

  public final Toolbar orderDetailsToolbar;

  /**
   * Private, so every instance comes from bind(), which calls this only after all twelve lookups
   * have returned non-null; callers can use any public field without a null check.
   */
  private FragmentOrderDetailsBinding(LinearLayout rootView,
      OrderCommentView orderDetailsCommentView,
      OrderCostView orderDetailsCostView,
      OrderCreatorView orderDetailsCreatorView,
      OrderDestinationsView orderDetailsDestinationsView,
      OrderDetailedProductsView orderDetailsDetailedProductsView,
      OrderDriverView orderDetailsDriverView,
      OrderHeaderView orderDetailsHeaderView, TextView orderDetailsItemsCount,
      OrderMapView orderDetailsMapView, Button orderDetailsOrderAgainButton,
      OrderStatusView orderDetailsStatusView, Toolbar orderDetailsToolbar) {
    this.rootView = rootView;
    this.orderDetailsCommentView = orderDetailsCommentView;
    this.orderDetailsCostView = orderDetailsCostView;
    this.orderDetailsCreatorView = orderDetailsCreatorView;
    this.orderDetailsDestinationsView = orderDetailsDestinationsView;
    this.orderDetailsDetailedProductsView = orderDetailsDetailedProductsView;
    this.orderDetailsDriverView = orderDetailsDriverView;
    this.orderDetailsHeaderView = orderDetailsHeaderView;
    this.orderDetailsItemsCount = orderDetailsItemsCount;
    this.orderDetailsMapView = orderDetailsMapView;
    this.orderDetailsOrderAgainButton = orderDetailsOrderAgainButton;
    this.orderDetailsStatusView = orderDetailsStatusView;
    this.orderDetailsToolbar = orderDetailsToolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentOrderDetailsBinding inflate(LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the root's layout_* attributes are then not converted
    // to layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentOrderDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate() returns the inflated root, which bind() must
    // receive. With true it would return the parent, and bind() would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      // The root is added only after inflation; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrderDetailsBinding bind(View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      // The sequence matters for error reporting: if both orderDetailsCostView and
      // orderDetailsToolbar are absent, the break at the cost view fires first and the message
      // names it, never the toolbar.
      id = R.id.orderDetailsCommentView;
      // The lookup's generic result is cast to the declared type on assignment, so a view with
      // this id but an incompatible class throws ClassCastException instead of being treated as
      // missing.
      OrderCommentView orderDetailsCommentView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsCommentView == null) {
        break missingId;
      }

      id = R.id.orderDetailsCostView;
      OrderCostView orderDetailsCostView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsCostView == null) {
        break missingId;
      }

      id = R.id.orderDetailsCreatorView;
      OrderCreatorView orderDetailsCreatorView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsCreatorView == null) {
        break missingId;
      }

      id = R.id.orderDetailsDestinationsView;
      OrderDestinationsView orderDetailsDestinationsView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsDestinationsView == null) {
        break missingId;
      }

      id = R.id.orderDetailsDetailedProductsView;
      OrderDetailedProductsView orderDetailsDetailedProductsView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsDetailedProductsView == null) {
        break missingId;
      }

      id = R.id.orderDetailsDriverView;
      OrderDriverView orderDetailsDriverView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsDriverView == null) {
        break missingId;
      }

      id = R.id.orderDetailsHeaderView;
      OrderHeaderView orderDetailsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsHeaderView == null) {
        break missingId;
      }

      id = R.id.orderDetailsItemsCount;
      TextView orderDetailsItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsItemsCount == null) {
        break missingId;
      }

      id = R.id.orderDetailsMapView;
      OrderMapView orderDetailsMapView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsMapView == null) {
        break missingId;
      }

      id = R.id.orderDetailsOrderAgainButton;
      Button orderDetailsOrderAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsOrderAgainButton == null) {
        break missingId;
      }

      id = R.id.orderDetailsStatusView;
      OrderStatusView orderDetailsStatusView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsStatusView == null) {
        break missingId;
      }

      id = R.id.orderDetailsToolbar;
      Toolbar orderDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsToolbar == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout; the arguments follow the
      // constructor's parameter order.
      return new FragmentOrderDetailsBinding((LinearLayout) rootView, orderDetailsCommentView,
          orderDetailsCostView, orderDetailsCreatorView, orderDetailsDestinationsView,
          orderDetailsDetailedProductsView, orderDetailsDriverView, orderDetailsHeaderView,
          orderDetailsItemsCount, orderDetailsMapView, orderDetailsOrderAgainButton,
          orderDetailsStatusView, orderDetailsToolbar);
    }
    // Only reachable through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
