/*
 * Wraps the fragment_courier_checkout layout, giving typed access to its root ConstraintLayout and
 * five children, including an ErrorView from another module, a RecyclerView and a Toolbar. Both
 * inflate overloads end in bind, the sole caller of the private constructor, so an instance exists
 * only when all five children were found. bind checks the ids in field order and throws on the
 * first absent one.
 */
package com.ixbevex.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.courier.R;

public final class FragmentCourierCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView checkoutErrorView;

  @NonNull
  public final TextView checkoutLoadingTextView;

  @NonNull
  public final Button checkoutPlaceOrderButton;

  @NonNull
  public final RecyclerView checkoutRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives references already resolved by bind and does no checks of its own.
   */
  private FragmentCourierCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView checkoutErrorView, @NonNull TextView checkoutLoadingTextView,
      @NonNull Button checkoutPlaceOrderButton, @NonNull RecyclerView checkoutRecyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.checkoutErrorView = checkoutErrorView;
    this.checkoutLoadingTextView = checkoutLoadingTextView;
    this.checkoutPlaceOrderButton = checkoutPlaceOrderButton;
    this.checkoutRecyclerView = checkoutRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form, with no parent and no attaching.
   */
  @NonNull
  public static FragmentCourierCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourierCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens on the next
    // line, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_courier_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourierCheckoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup first stores its id in id. So when only toolbar is absent, the break leaves id
    // equal to R.id.toolbar and the message names the toolbar.
    missingId: {
      id = R.id.checkoutErrorView;
      ErrorView checkoutErrorView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutErrorView == null) {
        break missingId;
      }

      id = R.id.checkoutLoadingTextView;
      TextView checkoutLoadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutLoadingTextView == null) {
        break missingId;
      }

      id = R.id.checkoutPlaceOrderButton;
      Button checkoutPlaceOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPlaceOrderButton == null) {
        break missingId;
      }

      id = R.id.checkoutRecyclerView;
      RecyclerView checkoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, after every child has been found.
      return new FragmentCourierCheckoutBinding((ConstraintLayout) rootView, checkoutErrorView,
          checkoutLoadingTextView, checkoutPlaceOrderButton, checkoutRecyclerView, toolbar);
    }
    // Builds the message from the resource name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
