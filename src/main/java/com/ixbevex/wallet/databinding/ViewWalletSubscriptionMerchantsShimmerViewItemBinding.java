/*
 * Wraps a layout whose only view is a ShimmerView, reached through getRoot with no child fields.
 * Both inflate overloads reach bind, which null-checks the root and casts it.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.coreui.views.ShimmerView;
import com.ixbevex.wallet.R;

public final class ViewWalletSubscriptionMerchantsShimmerViewItemBinding implements ViewBinding {
  @NonNull
  private final ShimmerView rootView;

  private ViewWalletSubscriptionMerchantsShimmerViewItemBinding(@NonNull ShimmerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWalletSubscriptionMerchantsShimmerViewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWalletSubscriptionMerchantsShimmerViewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating detached, so root is always the
    // ShimmerView and never the parent.
    View root = inflater.inflate(R.layout.view_wallet_subscription_merchants_shimmer_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWalletSubscriptionMerchantsShimmerViewItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so this check is what stops a binding with a null root; a root that
    // is not a ShimmerView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewWalletSubscriptionMerchantsShimmerViewItemBinding((ShimmerView) rootView);
  }
}
