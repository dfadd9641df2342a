/*
 * Binds a layout whose root is a lone TextView, exposed both through getRoot and as
 * walletTransactionDateTitleTextView; bind does a null check and a cast instead of a child lookup.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.wallet.R;

public final class ItemWalletTransactionDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView walletTransactionDateTitleTextView;

  private ItemWalletTransactionDateBinding(@NonNull TextView rootView,
      @NonNull TextView walletTransactionDateTitleTextView) {
    this.rootView = rootView;
    this.walletTransactionDateTitleTextView = walletTransactionDateTitleTextView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletTransactionDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletTransactionDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach off gives the root parent's layout params; when
    // attachToParent is true, addView attaches it, and a null parent throws.
    View root = inflater.inflate(R.layout.item_wallet_transaction_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletTransactionDateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title field and the root are the same TextView, so setting text through either changes
    // the one view; a root that is not a TextView throws ClassCastException.
    final TextView walletTransactionDateTitleTextView = (TextView) rootView;

    return new ItemWalletTransactionDateBinding((TextView) rootView,
        walletTransactionDateTitleTextView);
  }
}
