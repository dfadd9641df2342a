/*
 * Binds a LinearLayout layout holding two shimmer children, each wrapped in its own
 * TransactionItemShimmerBinding. inflate produces the view tree and calls bind. bind looks up both
 * children by id in a fixed order and builds each nested binding before wrapping the root. If
 * either child is absent, bind throws an exception naming the first absent id instead of
 * returning.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.wallet.R;

public final class ItemTransactionsLoadMoreShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TransactionItemShimmerBinding item5ShimmerView;

  @NonNull
  public final TransactionItemShimmerBinding itemTransactionsLoadMoreShimmerDate;

  private ItemTransactionsLoadMoreShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull TransactionItemShimmerBinding item5ShimmerView,
      @NonNull TransactionItemShimmerBinding itemTransactionsLoadMoreShimmerDate) {
    this.rootView = rootView;
    this.item5ShimmerView = item5ShimmerView;
    this.itemTransactionsLoadMoreShimmerDate = itemTransactionsLoadMoreShimmerDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionsLoadMoreShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionsLoadMoreShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the LinearLayout and not parent. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_transactions_load_more_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionsLoadMoreShimmerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item5ShimmerView;
      // Searches the descendants of rootView by id; null means the inflated layout has no view
      // with this id.
      View item5ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item5ShimmerView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its child is found, so any exception it throws
      // passes straight out of bind before the second lookup runs.
      TransactionItemShimmerBinding binding_item5ShimmerView = TransactionItemShimmerBinding.bind(item5ShimmerView);

      id = R.id.itemTransactionsLoadMoreShimmerDate;
      View itemTransactionsLoadMoreShimmerDate = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionsLoadMoreShimmerDate == null) {
        break missingId;
      }
      TransactionItemShimmerBinding binding_itemTransactionsLoadMoreShimmerDate = TransactionItemShimmerBinding.bind(itemTransactionsLoadMoreShimmerDate);

      // Reached only when both lookups returned non-null. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ItemTransactionsLoadMoreShimmerBinding((LinearLayout) rootView, binding_item5ShimmerView, binding_itemTransactionsLoadMoreShimmerDate);
    }
    // id still holds the lookup that failed. For example, with the first child present and the
    // date child absent, it equals R.id.itemTransactionsLoadMoreShimmerDate, and getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
