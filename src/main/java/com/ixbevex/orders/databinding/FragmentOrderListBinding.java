/*
 * Binds the fragment_order_list layout, rooted at a ConstraintLayout, to fields for an error view,
 * a RecyclerView, a SwipeRefreshLayout and a Toolbar. inflate() builds the tree and hands the root
 * to bind(). bind() looks each child up by id and either constructs the binding or throws, naming
 * the first absent child.
 */
package com.ixbevex.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.orders.R;

public final class FragmentOrderListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ErrorView orderListErrorView;

  public final RecyclerView orderListRecyclerView;

  public final SwipeRefreshLayout orderListSwipeRefreshLayout;

  public final Toolbar toolbar;

  /**
   * Only bind() constructs instances, after all four lookups return non-null.
   */
  private FragmentOrderListBinding(ConstraintLayout rootView,
      ErrorView orderListErrorView, RecyclerView orderListRecyclerView,
      SwipeRefreshLayout orderListSwipeRefreshLayout, Toolbar toolbar) {
    this.rootView = rootView;
    this.orderListErrorView = orderListErrorView;
    this.orderListRecyclerView = orderListRecyclerView;
    this.orderListSwipeRefreshLayout = orderListSwipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentOrderListBinding inflate(LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_* attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentOrderListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate() returns this root for bind(); the parent, when
    // given, only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrderListBinding bind(View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      // The order fixes which missing child is reported: with both orderListRecyclerView and
      // toolbar absent, the message names orderListRecyclerView.
      id = R.id.orderListErrorView;
      ErrorView orderListErrorView = ViewBindings.findChildViewById(rootView, id);
      if (orderListErrorView == null) {
        break missingId;
      }

      id = R.id.orderListRecyclerView;
      RecyclerView orderListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderListRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderListSwipeRefreshLayout;
      SwipeRefreshLayout orderListSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderListSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentOrderListBinding((ConstraintLayout) rootView, orderListErrorView,
          orderListRecyclerView, orderListSwipeRefreshLayout, toolbar);
    }
    // id is left at the failed lookup by the break, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
