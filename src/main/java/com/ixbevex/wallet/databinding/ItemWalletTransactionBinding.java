/*
 * Gives typed access to a layout consisting of a single WalletTransactionHeaderView, which serves
 * as both the root and the walletTransactionHeaderView field. The inflate overloads create the
 * view and pass it to bind, which only checks for null and casts.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.wallet.R;
import com.ixbevex.wallet.ui.views.WalletTransactionHeaderView;

public final class ItemWalletTransactionBinding implements ViewBinding {
  @NonNull
  private final WalletTransactionHeaderView rootView;

  @NonNull
  public final WalletTransactionHeaderView walletTransactionHeaderView;

  private ItemWalletTransactionBinding(@NonNull WalletTransactionHeaderView rootView,
      @NonNull WalletTransactionHeaderView walletTransactionHeaderView) {
    this.rootView = rootView;
    this.walletTransactionHeaderView = walletTransactionHeaderView;
  }

  @NonNull
  @Override
  public WalletTransactionHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent's layout params but not attached; addView below attaches it
    // only when requested, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_wallet_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletTransactionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens because the root itself is the header view; a root of another type
    // fails this cast with ClassCastException.
    final WalletTransactionHeaderView walletTransactionHeaderView = (WalletTransactionHeaderView) rootView;

    return new ItemWalletTransactionBinding((WalletTransactionHeaderView) rootView,
        walletTransactionHeaderView);
  }
}
