/*
 * Binds a subscription row: a ConstraintLayout with an arrow image, a Barrier, and four text views
 * for name, benefit, condition and state label. Inflation and binding follow one path. bind looks
 * up the six children in a fixed order and builds the binding only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first absent id. The class holds only view
 * references, so one instance belongs to one inflated row.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.wallet.R;

/**
 * All fields are final, so a binding cannot be pointed at another row. Calling bind on a different
 * root produces a new instance.
 */
public final class ItemMerchantSubscriptionsSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemMerchantSubscriptionArrow;

  /**
   * The Barrier only positions sibling views in the ConstraintLayout, yet it is required: a layout
   * without it makes bind throw.
   */
  @NonNull
  public final Barrier itemMerchantSubscriptionBarrier;

  @NonNull
  public final TextView itemMerchantSubscriptionBenefit;

  @NonNull
  public final TextView itemMerchantSubscriptionCondition;

  @NonNull
  public final TextView itemMerchantSubscriptionName;

  @NonNull
  public final TextView itemMerchantSubscriptionStateLabel;

  /**
   * Reached only from bind, after every argument has been checked against null.
   */
  private ItemMerchantSubscriptionsSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemMerchantSubscriptionArrow, @NonNull Barrier itemMerchantSubscriptionBarrier,
      @NonNull TextView itemMerchantSubscriptionBenefit,
      @NonNull TextView itemMerchantSubscriptionCondition,
      @NonNull TextView itemMerchantSubscriptionName,
      @NonNull TextView itemMerchantSubscriptionStateLabel) {
    this.rootView = rootView;
    this.itemMerchantSubscriptionArrow = itemMerchantSubscriptionArrow;
    this.itemMerchantSubscriptionBarrier = itemMerchantSubscriptionBarrier;
    this.itemMerchantSubscriptionBenefit = itemMerchantSubscriptionBenefit;
    this.itemMerchantSubscriptionCondition = itemMerchantSubscriptionCondition;
    this.itemMerchantSubscriptionName = itemMerchantSubscriptionName;
    this.itemMerchantSubscriptionStateLabel = itemMerchantSubscriptionStateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantSubscriptionsSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantSubscriptionsSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends LayoutParams, but inflate itself never attaches the root. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_merchant_subscriptions_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in this order: arrow, barrier, benefit, condition, name, state label. When more
   * than one child is missing, the earliest in that order is reported.
   */
  @NonNull
  public static ItemMerchantSubscriptionsSubscriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view for the error message.
    int id;
    missingId: {
      // Example: a layout lacking both Benefit and StateLabel throws with the Benefit id, because
      // the third lookup fails before the sixth runs.
      id = R.id.itemMerchantSubscriptionArrow;
      ImageView itemMerchantSubscriptionArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemMerchantSubscriptionArrow == null) {
        break missingId;
      }

      id = R.id.itemMerchantSubscriptionBarrier;
      Barrier itemMerchantSubscriptionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (itemMerchantSubscriptionBarrier == null) {
        break missingId;
      }

      id = R.id.itemMerchantSubscriptionBenefit;
      TextView itemMerchantSubscriptionBenefit = ViewBindings.findChildViewById(rootView, id);
      if (itemMerchantSubscriptionBenefit == null) {
        break missingId;
      }

      id = R.id.itemMerchantSubscriptionCondition;
      TextView itemMerchantSubscriptionCondition = ViewBindings.findChildViewById(rootView, id);
      if (itemMerchantSubscriptionCondition == null) {
        break missingId;
      }

      id = R.id.itemMerchantSubscriptionName;
      TextView itemMerchantSubscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (itemMerchantSubscriptionName == null) {
        break missingId;
      }

      id = R.id.itemMerchantSubscriptionStateLabel;
      TextView itemMerchantSubscriptionStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemMerchantSubscriptionStateLabel == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a wrong root type only shows up once all six
      // children have been found.
      return new ItemMerchantSubscriptionsSubscriptionBinding((ConstraintLayout) rootView,
          itemMerchantSubscriptionArrow, itemMerchantSubscriptionBarrier,
          itemMerchantSubscriptionBenefit, itemMerchantSubscriptionCondition,
          itemMerchantSubscriptionName, itemMerchantSubscriptionStateLabel);
    }
    // The message carries the full package:id/name form of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
