/*
 * Gives typed access to the fragment_history_orders layout: a WrapContentTabLayout, a Toolbar and
 * a ViewPager2 under a LinearLayout root. inflate() creates the tree and passes it to bind().
 * bind() finds the three children by id and either builds the binding or throws, naming the first
 * one it could not find.
 */
package com.ixbevex.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixbevex.coreui.ui.WrapContentTabLayout;
import com.ixbevex.orders.R;

public final class FragmentHistoryOrdersBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final WrapContentTabLayout historyOrdersTabLayout;

  public final Toolbar historyOrdersToolbar;

  public final ViewPager2 historyOrdersViewPager;

  /**
   * Private; reached only from bind() once all three lookups are non-null.
   */
  private FragmentHistoryOrdersBinding(LinearLayout rootView,
      WrapContentTabLayout historyOrdersTabLayout,
      Toolbar historyOrdersToolbar, ViewPager2 historyOrdersViewPager) {
    this.rootView = rootView;
    this.historyOrdersTabLayout = historyOrdersTabLayout;
    this.historyOrdersToolbar = historyOrdersToolbar;
    this.historyOrdersViewPager = historyOrdersViewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentHistoryOrdersBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  public static FragmentHistoryOrdersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate() returns the root itself for bind(); the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_history_orders, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHistoryOrdersBinding bind(View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      // If historyOrdersTabLayout and historyOrdersViewPager are both missing, this earlier lookup
      // breaks first, so the message names the tab layout.
      id = R.id.historyOrdersTabLayout;
      WrapContentTabLayout historyOrdersTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyOrdersTabLayout == null) {
        break missingId;
      }

      id = R.id.historyOrdersToolbar;
      Toolbar historyOrdersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (historyOrdersToolbar == null) {
        break missingId;
      }

      id = R.id.historyOrdersViewPager;
      ViewPager2 historyOrdersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (historyOrdersViewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHistoryOrdersBinding((LinearLayout) rootView, historyOrdersTabLayout,
          historyOrdersToolbar, historyOrdersViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
