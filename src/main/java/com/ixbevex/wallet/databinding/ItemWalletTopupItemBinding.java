/*
 * Exposes a layout made of one WalletTopUpItemView as both the binding root and the topUpItemView
 * field; inflate produces the view and bind null-checks and casts it.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.wallet.R;
import com.ixbevex.wallet.ui.views.WalletTopUpItemView;

public final class ItemWalletTopupItemBinding implements ViewBinding {
  @NonNull
  private final WalletTopUpItemView rootView;

  @NonNull
  public final WalletTopUpItemView topUpItemView;

  private ItemWalletTopupItemBinding(@NonNull WalletTopUpItemView rootView,
      @NonNull WalletTopUpItemView topUpItemView) {
    this.rootView = rootView;
    this.topUpItemView = topUpItemView;
  }

  @NonNull
  @Override
  public WalletTopUpItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletTopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletTopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the following addView attaches the view when
    // attachToParent is true, and throws if parent is null.
    View root = inflater.inflate(R.layout.item_wallet_topup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletTopupItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the item view, so no child search is needed, and rootView and topUpItemView end
    // up as one object; a root of another type throws ClassCastException.
    final WalletTopUpItemView topUpItemView = (WalletTopUpItemView) rootView;

    return new ItemWalletTopupItemBinding((WalletTopUpItemView) rootView, topUpItemView);
  }
}
