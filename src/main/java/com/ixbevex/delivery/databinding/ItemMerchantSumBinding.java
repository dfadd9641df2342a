/*
 * Holds typed references to the views of the item_merchant_sum layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate overloads, both
 * of which end in bind, or pass an already inflated root straight to bind. bind resolves all six
 * child views by id and builds the immutable binding only when every one is present. A caller that
 * holds an instance can therefore use every public field without null checks.
 */
package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.alsalor.widgets.ui.AlsalorRecyclerWidget;
import com.ixbevex.alsalor.widgets.ui.subscription.AlsalorWithSubscriptionRecyclerWidget;
import com.ixbevex.delivery.R;

/**
 * Binding for item_merchant_sum, the cart's merchant footer: total, minimum-order warning, the two
 * alsalor widgets and the two delivery buttons.
 */
public final class ItemMerchantSumBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind only produces instances whose root is a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlsalorRecyclerWidget alsalorWidget;

  @NonNull
  public final TextView deliverToFriendTextView;

  @NonNull
  public final TextView deliverToMeTextView;

  @NonNull
  public final TextView minBasketCostTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final AlsalorWithSubscriptionRecyclerWidget subscriptionAlsalorRecyclerWidget;

  /**
   * Private so that instances come only from bind, which has already found every argument in the
   * layout.
   */
  private ItemMerchantSumBinding(@NonNull LinearLayout rootView,
      @NonNull AlsalorRecyclerWidget alsalorWidget, @NonNull TextView deliverToFriendTextView,
      @NonNull TextView deliverToMeTextView, @NonNull TextView minBasketCostTextView,
      @NonNull TextView priceTextView,
      @NonNull AlsalorWithSubscriptionRecyclerWidget subscriptionAlsalorRecyclerWidget) {
    this.rootView = rootView;
    this.alsalorWidget = alsalorWidget;
    this.deliverToFriendTextView = deliverToFriendTextView;
    this.deliverToMeTextView = deliverToMeTextView;
    this.minBasketCostTextView = minBasketCostTextView;
    this.priceTextView = priceTextView;
    this.subscriptionAlsalorRecyclerWidget = subscriptionAlsalorRecyclerWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantSumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent, while the next step decides whether to attach. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_merchant_sum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantSumBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up. When a lookup returns null and breaks out of
    // the block, id still names the first missing view, and the later lookups are skipped.
    missingId: {
      id = R.id.alsalorWidget;
      AlsalorRecyclerWidget alsalorWidget = ViewBindings.findChildViewById(rootView, id);
      if (alsalorWidget == null) {
        break missingId;
      }

      id = R.id.deliverToFriendTextView;
      TextView deliverToFriendTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliverToFriendTextView == null) {
        break missingId;
      }

      id = R.id.deliverToMeTextView;
      TextView deliverToMeTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliverToMeTextView == null) {
        break missingId;
      }

      id = R.id.minBasketCostTextView;
      TextView minBasketCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (minBasketCostTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionAlsalorRecyclerWidget;
      AlsalorWithSubscriptionRecyclerWidget subscriptionAlsalorRecyclerWidget = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAlsalorRecyclerWidget == null) {
        break missingId;
      }

      // The cast happens only after all six views are found; a root that is not a LinearLayout
      // fails here with a ClassCastException.
      return new ItemMerchantSumBinding((LinearLayout) rootView, alsalorWidget,
          deliverToFriendTextView, deliverToMeTextView, minBasketCostTextView, priceTextView,
          subscriptionAlsalorRecyclerWidget);
    }
    // Turns the numeric id into its resource name so the exception says which view failed. For
    // example, if priceTextView was the first one absent, the message carries its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
