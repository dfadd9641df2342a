/*
 * Binds R.layout.item_shimmer_wallet by finding its two ShimmerView children under a
 * ConstraintLayout root and storing them in final fields. inflate produces the tree, and bind
 * resolves both children before constructing anything, so a binding exists only when both views
 * were found.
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

public final class ItemShimmerWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerView shimmerButton;

  @NonNull
  public final ShimmerView shimmerTitleView;

  private ItemShimmerWalletBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemShimmerWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shimmer_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, shimmerButton then shimmerTitleView, and the first null exits
    // the block; only the first missing ID is reported, even if both are absent.
    missingId: {
      id = R.id.shimmerButton;
      // The generic return type is taken from the local variable, so a view with this ID that is
      // not a ShimmerView throws ClassCastException.
      ShimmerView shimmerButton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerButton == null) {
        break missingId;
      }

      id = R.id.shimmerTitleView;
      ShimmerView shimmerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitleView == null) {
        break missingId;
      }

      return new ItemShimmerWalletBinding((ConstraintLayout) rootView, shimmerButton,
          shimmerTitleView);
    }
    // Reached only by a break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
