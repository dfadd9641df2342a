/*
 * Binds R.layout.item_shimmer_credit_card: inflate creates the view tree, and bind looks up the
 * two ShimmerView children by ID, then keeps them with the ConstraintLayout root. Callers reach
 * the children through the public final fields, which are set once and are non-null whenever bind
 * returns.
 */
package com.ixbevex.paymentmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ShimmerView;
import com.ixbevex.paymentmethods.R;

public final class ItemShimmerCreditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerView shimmerButton;

  @NonNull
  public final ShimmerView shimmerTitleView;

  private ItemShimmerCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerView shimmerButton, @NonNull ShimmerView shimmerTitleView) {
    this.rootView = rootView;
    this.shimmerButton = shimmerButton;
    this.shimmerTitleView = shimmerTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shimmer_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerCreditCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // holding the first missing view's ID; e.g. if shimmerButton is found but shimmerTitleView is
    // not, id is R.id.shimmerTitleView.
    missingId: {
      id = R.id.shimmerButton;
      ShimmerView shimmerButton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerButton == null) {
        break missingId;
      }

      id = R.id.shimmerTitleView;
      ShimmerView shimmerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitleView == null) {
        break missingId;
      }

      return new ItemShimmerCreditCardBinding((ConstraintLayout) rootView, shimmerButton,
          shimmerTitleView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
