/*
 * Binds the merchants no-results item, a layout made of a single TextView. inflate builds it and
 * passes the root to bind, which rejects null and casts it. getRoot returns that TextView, the
 * only view this binding exposes.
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

public final class ItemWalletSubscriptionMerchantsNoResultsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemWalletSubscriptionMerchantsNoResultsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletSubscriptionMerchantsNoResultsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletSubscriptionMerchantsNoResultsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the TextView is returned rather than parent. With attachToParent
    // true, parent has to be non-null.
    View root = inflater.inflate(R.layout.item_wallet_subscription_merchants_no_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletSubscriptionMerchantsNoResultsBinding bind(@NonNull View rootView) {
    // A null argument gets a NullPointerException naming the parameter, since @NonNull is not
    // enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    return new ItemWalletSubscriptionMerchantsNoResultsBinding((TextView) rootView);
  }
}
