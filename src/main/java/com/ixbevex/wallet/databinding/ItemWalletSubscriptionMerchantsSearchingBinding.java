/*
 * Wraps a layout whose root is a single ProgressBar so callers get it as a typed object; both
 * inflate overloads end in bind, which only null-checks the view and casts it.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.wallet.R;

public final class ItemWalletSubscriptionMerchantsSearchingBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private ItemWalletSubscriptionMerchantsSearchingBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletSubscriptionMerchantsSearchingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletSubscriptionMerchantsSearchingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the addView below; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_wallet_subscription_merchants_searching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletSubscriptionMerchantsSearchingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a ProgressBar, this cast throws ClassCastException.
    return new ItemWalletSubscriptionMerchantsSearchingBinding((ProgressBar) rootView);
  }
}
