/*
 * Binds a layout whose root is itself a LoadMoreFailedView. The root is exposed both through
 * getRoot and through the public walletTransactionsLoadMoreFailed field, and both hold the same
 * object. inflate builds the view tree and hands its root to bind, which rejects null and casts
 * it.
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

public final class ItemTransactionsLoadMoreFailedBinding implements ViewBinding {
  @NonNull
  private final LoadMoreFailedView rootView;

  /**
   * bind sets this to the root view itself rather than to a separate child found by id.
   */
  @NonNull
  public final LoadMoreFailedView walletTransactionsLoadMoreFailed;

  private ItemTransactionsLoadMoreFailedBinding(@NonNull LoadMoreFailedView rootView,
      @NonNull LoadMoreFailedView walletTransactionsLoadMoreFailed) {
    this.rootView = rootView;
    this.walletTransactionsLoadMoreFailed = walletTransactionsLoadMoreFailed;
  }

  @Override
  @NonNull
  public LoadMoreFailedView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionsLoadMoreFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionsLoadMoreFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root and not parent. Adding it afterwards
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_transactions_load_more_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionsLoadMoreFailedBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null argument is rejected here with
    // a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    LoadMoreFailedView view = (LoadMoreFailedView) rootView;
    return new ItemTransactionsLoadMoreFailedBinding((LoadMoreFailedView) rootView, view);
  }
}
