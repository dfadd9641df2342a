/*
 * Binds a transactions header placeholder whose root is a LinearLayout, with no references to
 * child views kept. inflate produces the root and adds it to parent only when asked, and bind
 * checks and casts the root before wrapping it.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.wallet.R;

public final class WalletTabShimmerTransactionsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WalletTabShimmerTransactionsHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type, so callers can use LinearLayout methods without a cast of
    // their own.
    return rootView;
  }

  @NonNull
  public static WalletTabShimmerTransactionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTabShimmerTransactionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_tab_shimmer_transactions_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTabShimmerTransactionsHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any root that is not a LinearLayout, for example if
    // the layout's top element is changed to another type.
    return new WalletTabShimmerTransactionsHeaderBinding((LinearLayout) rootView);
  }
}
