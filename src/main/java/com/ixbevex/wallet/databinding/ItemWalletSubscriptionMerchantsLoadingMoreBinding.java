/*
 * Binds the merchants loading-more item, whose whole layout is one
 * SubscriptionMerchantsShimmerView; no child views are looked up. inflate builds it and passes the
 * root to bind, which rejects null and casts it to that class, and getRoot returns the typed view.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.wallet.R;
import com.ixbevex.wallet.ui.topup.delegates.SubscriptionMerchantsShimmerView;

public final class ItemWalletSubscriptionMerchantsLoadingMoreBinding implements ViewBinding {
  @NonNull
  private final SubscriptionMerchantsShimmerView rootView;

  private ItemWalletSubscriptionMerchantsLoadingMoreBinding(
      @NonNull SubscriptionMerchantsShimmerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SubscriptionMerchantsShimmerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletSubscriptionMerchantsLoadingMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletSubscriptionMerchantsLoadingMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the shimmer view as the return value. A true attachToParent with
    // a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_wallet_subscription_merchants_loading_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletSubscriptionMerchantsLoadingMoreBinding bind(@NonNull View rootView) {
    // Explicit because @NonNull is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is of another class.
    return new ItemWalletSubscriptionMerchantsLoadingMoreBinding((SubscriptionMerchantsShimmerView) rootView);
  }
}
