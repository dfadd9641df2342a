/*
 * Ties the fragment_active_orders layout to typed fields for an error view, a RecyclerView, a
 * SwipeRefreshLayout and a Toolbar. Both inflate() overloads build the view tree and hand its root
 * to bind(), which finds each child by id and throws if one is absent. bind() casts the root to
 * ConstraintLayout, so that layout's root must be one. After construction the object only returns
 * the references it stored.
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

public final class FragmentActiveOrdersBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ErrorView activeOrdersErrorView;

  public final RecyclerView activeOrdersRecyclerView;

  public final SwipeRefreshLayout activeOrdersSwipeRefreshLayout;

  public final Toolbar activeOrdersToolbar;

  /**
   * Private, so bind() is the only way to get an instance, and it calls this only after every
   * child lookup has returned non-null.
   */
  private FragmentActiveOrdersBinding(ConstraintLayout rootView,
      ErrorView activeOrdersErrorView, RecyclerView activeOrdersRecyclerView,
      SwipeRefreshLayout activeOrdersSwipeRefreshLayout,
      Toolbar activeOrdersToolbar) {
    this.rootView = rootView;
    this.activeOrdersErrorView = activeOrdersErrorView;
    this.activeOrdersRecyclerView = activeOrdersRecyclerView;
    this.activeOrdersSwipeRefreshLayout = activeOrdersSwipeRefreshLayout;
    this.activeOrdersToolbar = activeOrdersToolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentActiveOrdersBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  public static FragmentActiveOrdersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent still supplies layout params, but attaching is
    // done below so that bind() receives the inflated root rather than the parent that inflate()
    // would otherwise return.
    View root = inflater.inflate(R.layout.fragment_active_orders, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentActiveOrdersBinding bind(View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      id = R.id.activeOrdersErrorView;
      ErrorView activeOrdersErrorView = ViewBindings.findChildViewById(rootView, id);
      if (activeOrdersErrorView == null) {
        break missingId;
      }

      id = R.id.activeOrdersRecyclerView;
      RecyclerView activeOrdersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activeOrdersRecyclerView == null) {
        break missingId;
      }

      id = R.id.activeOrdersSwipeRefreshLayout;
      SwipeRefreshLayout activeOrdersSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeOrdersSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.activeOrdersToolbar;
      Toolbar activeOrdersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activeOrdersToolbar == null) {
        break missingId;
      }

      return new FragmentActiveOrdersBinding((ConstraintLayout) rootView, activeOrdersErrorView,
          activeOrdersRecyclerView, activeOrdersSwipeRefreshLayout, activeOrdersToolbar);
    }
    // Reached only through a break, so id still holds the lookup that failed; for example, a
    // layout with no toolbar yields a message naming activeOrdersToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
