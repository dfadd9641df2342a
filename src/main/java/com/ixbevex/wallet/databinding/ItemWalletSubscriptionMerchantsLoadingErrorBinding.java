/*
 * Binds the merchant loading-error item, whose root is itself a LoadMoreFailedView. getRoot and
 * the public walletSubscriptionMerchantLoadMoreFailed field return the same object. inflate builds
 * the view tree and passes its root to bind, which rejects null and casts it.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.wallet.R;
import com.ixbevex.wallet.ui.views.LoadMoreFailedView;

public final class ItemWalletSubscriptionMerchantsLoadingErrorBinding implements ViewBinding {
  @NonNull
  private final LoadMoreFailedView rootView;

  /**
   * bind sets this to the root view itself, not to a separate child looked up by id.
   */
  @NonNull
  public final LoadMoreFailedView walletSubscriptionMerchantLoadMoreFailed;

  private ItemWalletSubscriptionMerchantsLoadingErrorBinding(
      @NonNull LoadMoreFailedView rootView,
      @NonNull LoadMoreFailedView walletSubscriptionMerchantLoadMoreFailed) {
    this.rootView = rootView;
    this.walletSubscriptionMerchantLoadMoreFailed = walletSubscriptionMerchantLoadMoreFailed;
  }

  @Override
  @NonNull
  public LoadMoreFailedView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletSubscriptionMerchantsLoadingErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletSubscriptionMerchantsLoadingErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind receives the layout root and not parent. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_wallet_subscription_merchants_loading_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletSubscriptionMerchantsLoadingErrorBinding bind(@NonNull View rootView) {
    // Explicit because the @NonNull annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LoadMoreFailedView fails here with ClassCastException.
    LoadMoreFailedView view = (LoadMoreFailedView) rootView;
    return new ItemWalletSubscriptionMerchantsLoadingErrorBinding((LoadMoreFailedView) rootView, view);
  }
}
