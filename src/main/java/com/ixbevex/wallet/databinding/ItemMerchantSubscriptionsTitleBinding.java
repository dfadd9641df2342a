/*
 * Binds a layout that is a single TextView, so the root view and the header field are the same
 * object. No child lookup happens: bind only checks for null and casts, so it never raises the
 * missing-view error used by bindings with children.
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

public final class ItemMerchantSubscriptionsTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same reference as rootView, so changes made through either affect the one
   * TextView.
   */
  @NonNull
  public final TextView walletMerchantSubscriptionsHeader;

  private ItemMerchantSubscriptionsTitleBinding(@NonNull TextView rootView,
      @NonNull TextView walletMerchantSubscriptionsHeader) {
    this.rootView = rootView;
    this.walletMerchantSubscriptionsHeader = walletMerchantSubscriptionsHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantSubscriptionsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantSubscriptionsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_merchant_subscriptions_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantSubscriptionsTitleBinding bind(@NonNull View rootView) {
    // The explicit null check stands in for the child lookups this layout lacks. It fails early
    // with a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the view passed in is not a TextView.
    TextView walletMerchantSubscriptionsHeader = (TextView) rootView;

    return new ItemMerchantSubscriptionsTitleBinding((TextView) rootView,
        walletMerchantSubscriptionsHeader);
  }
}
