/*
 * Holds direct references to the toolbar, the orders RecyclerView and the pay button of the
 * fragment_pay_now_orders_list layout. Both inflate overloads build the view tree and pass its
 * root to bind, which resolves each child by id and only then constructs the holder. getRoot
 * returns the ConstraintLayout root that owns all three views.
 */
package com.ixbevex.paynow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.paynow.R;

public final class FragmentBelsaRenListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  @NonNull
  public final Button payButton;

  @NonNull
  public final Toolbar toolbar;

  private FragmentBelsaRenListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ordersRecyclerView, @NonNull Button payButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ordersRecyclerView = ordersRecyclerView;
    this.payButton = payButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBelsaRenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelsaRenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can give the root layout
    // params from that parent, while attaching stays under the attachToParent flag handled just
    // below.
    View root = inflater.inflate(R.layout.fragment_pay_now_orders_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBelsaRenListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id always holds the last id tried, so after a break it names the absent view; for example,
    // if pay_button is missing, the exception message ends with that id's resource name.
    missingId: {
      id = R.id.ordersRecyclerView;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      id = R.id.pay_button;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws a ClassCastException here, before any binding exists.
      return new FragmentBelsaRenListBinding((ConstraintLayout) rootView, ordersRecyclerView,
          payButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
