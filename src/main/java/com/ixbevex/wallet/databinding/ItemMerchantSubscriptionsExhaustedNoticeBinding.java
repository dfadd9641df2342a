/*
 * Binds a layout whose FrameLayout root holds a single WarningView, so a screen or list item can
 * reach that warning through a field. The inflate overloads build the tree and pass its root to
 * bind. bind throws a NullPointerException naming the id if the WarningView cannot be found below
 * the root.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.wallet.R;

public final class ItemMerchantSubscriptionsExhaustedNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a view type from the coreui package. The binding only holds the reference and
   * configures nothing on it.
   */
  @NonNull
  public final WarningView walletMerchantSubscriptionsHeaderExpirationWarning;

  private ItemMerchantSubscriptionsExhaustedNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull WarningView walletMerchantSubscriptionsHeaderExpirationWarning) {
    this.rootView = rootView;
    this.walletMerchantSubscriptionsHeaderExpirationWarning = walletMerchantSubscriptionsHeaderExpirationWarning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantSubscriptionsExhaustedNoticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantSubscriptionsExhaustedNoticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching, if requested, happens through addView, so
    // bind still receives the FrameLayout root.
    View root = inflater.inflate(R.layout.item_merchant_subscriptions_exhausted_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantSubscriptionsExhaustedNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing child view for the error message.
    int id;
    missingId: {
      id = R.id.walletMerchantSubscriptionsHeaderExpirationWarning;
      WarningView walletMerchantSubscriptionsHeaderExpirationWarning = ViewBindings.findChildViewById(rootView, id);
      if (walletMerchantSubscriptionsHeaderExpirationWarning == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout root is any other view type.
      return new ItemMerchantSubscriptionsExhaustedNoticeBinding((FrameLayout) rootView,
          walletMerchantSubscriptionsHeaderExpirationWarning);
    }
    // Only one lookup exists, so a failure here always reports the resource name of
    // walletMerchantSubscriptionsHeaderExpirationWarning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
