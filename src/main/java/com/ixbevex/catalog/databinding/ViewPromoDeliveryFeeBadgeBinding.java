/*
 * Wraps a layout whose root is a single TextView and exposes that same view as
 * merchantDeliveryFeeTextView. The inflate overloads create the layout detached, add it to parent
 * on request, and bind it. bind needs no id lookups, since the root is the only view.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.catalog.R;

public final class ViewPromoDeliveryFeeBadgeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView merchantDeliveryFeeTextView;

  private ViewPromoDeliveryFeeBadgeBinding(@NonNull TextView rootView,
      @NonNull TextView merchantDeliveryFeeTextView) {
    this.rootView = rootView;
    this.merchantDeliveryFeeTextView = merchantDeliveryFeeTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromoDeliveryFeeBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromoDeliveryFeeBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_promo_delivery_fee_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromoDeliveryFeeBadgeBinding bind(@NonNull View rootView) {
    // Null is rejected with the message "rootView"; nothing else in bind checks for a missing
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the field are the same TextView; a root of another class throws
    // ClassCastException here.
    TextView merchantDeliveryFeeTextView = (TextView) rootView;

    return new ViewPromoDeliveryFeeBadgeBinding((TextView) rootView, merchantDeliveryFeeTextView);
  }
}
