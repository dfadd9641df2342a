/*
 * Binds a larger top-up placeholder that is a single ShimmerView. inflate builds it and optionally
 * attaches it, and bind wraps the root after checking for null and casting.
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

public final class WalletTopUpShimmerBigBinding implements ViewBinding {
  @NonNull
  private final ShimmerView rootView;

  private WalletTopUpShimmerBigBinding(@NonNull ShimmerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerView getRoot() {
    // The ShimmerView itself is the root, so the caller works with the placeholder directly
    // through getRoot.
    return rootView;
  }

  @NonNull
  public static WalletTopUpShimmerBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTopUpShimmerBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_top_up_shimmer_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTopUpShimmerBigBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is any other type, such as a layout that
    // merely contains a ShimmerView.
    return new WalletTopUpShimmerBigBinding((ShimmerView) rootView);
  }
}
