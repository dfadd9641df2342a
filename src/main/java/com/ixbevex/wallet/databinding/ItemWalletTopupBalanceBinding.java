/*
 * Binds a layout whose root is itself a WalletBalanceView, so bind needs no child lookup: it
 * null-checks the inflated view and casts it. Both inflate overloads end in bind.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.wallet.R;
import com.ixbevex.wallet.ui.views.WalletBalanceView;

public final class ItemWalletTopupBalanceBinding implements ViewBinding {
  @NonNull
  private final WalletBalanceView rootView;

  @NonNull
  public final WalletBalanceView topUpBalanceView;

  private ItemWalletTopupBalanceBinding(@NonNull WalletBalanceView rootView,
      @NonNull WalletBalanceView topUpBalanceView) {
    this.rootView = rootView;
    this.topUpBalanceView = topUpBalanceView;
  }

  @NonNull
  @Override
  public WalletBalanceView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletTopupBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletTopupBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater; with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_wallet_topup_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletTopupBalanceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // topUpBalanceView and getRoot() return the same object because the layout's single view is
    // also its root; a root of any other type throws ClassCastException here.
    final WalletBalanceView topUpBalanceView = (WalletBalanceView) rootView;

    return new ItemWalletTopupBalanceBinding((WalletBalanceView) rootView, topUpBalanceView);
  }
}
