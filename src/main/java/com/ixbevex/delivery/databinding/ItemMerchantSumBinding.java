package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.delivery.R;
import com.ixbevex.alsalor.widgets.ui.AlsalorRecyclerWidget;
import com.ixbevex.alsalor.widgets.ui.subscription.AlsalorWithSubscriptionRecyclerWidget;

/**
 * Binding for the item_merchant_sum layout, whose root must be a ConstraintLayout. Every field is
 * checked non-null in bind, so after construction none of them is null.
 */
public final class ItemMerchantSumBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Barrier barrier;

  public final Button deliverToFriendTextView;

  public final Button deliverToMeTextView;

  public final TextView minBasketCostTextView;

  public final TextView priceTextView;

  public final AlsalorWithSubscriptionRecyclerWidget subscriptionAlsalorRecyclerWidget;

  public final TextView totalTextView;

  public final AlsalorRecyclerWidget alsalorWidget;

  private ItemMerchantSumBinding(ConstraintLayout rootView, Barrier barrier,
      Button deliverToFriendTextView, Button deliverToMeTextView, TextView minBasketCostTextView,
      TextView priceTextView, AlsalorWithSubscriptionRecyclerWidget subscriptionAlsalorRecyclerWidget,
      TextView totalTextView, AlsalorRecyclerWidget alsalorWidget) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.deliverToFriendTextView = deliverToFriendTextView;
    this.deliverToMeTextView = deliverToMeTextView;
    this.minBasketCostTextView = minBasketCostTextView;
    this.priceTextView = priceTextView;
    this.subscriptionAlsalorRecyclerWidget = subscriptionAlsalorRecyclerWidget;
    this.totalTextView = totalTextView;
    this.alsalorWidget = alsalorWidget;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, root layout params from the XML are not applied.
   */
  public static ItemMerchantSumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the view afterwards. That way the layout params
   * come from parent while bind still gets the inflated root rather than parent. When
   * attachToParent is true, parent must be non-null or addView throws.
   */
  public static ItemMerchantSumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_merchant_sum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMerchantSumBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a single exit. Each lookup stores its ID in id before checking, so a
    // break leaves id naming the first missing view.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.deliverToFriendTextView;
      Button deliverToFriendTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliverToFriendTextView == null) {
        break missingId;
      }

      id = R.id.deliverToMeTextView;
      Button deliverToMeTextView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.totalTextView;
      TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      id = R.id.alsalorWidget;
      AlsalorRecyclerWidget alsalorWidget = ViewBindings.findChildViewById(rootView, id);
      if (alsalorWidget == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. That case is not
      // reported through the missing-ID path.
      return new ItemMerchantSumBinding((ConstraintLayout) rootView, barrier, deliverToFriendTextView,
          deliverToMeTextView, minBasketCostTextView, priceTextView,
          subscriptionAlsalorRecyclerWidget, totalTextView, alsalorWidget);
    }
    // Reached only by a break. The ID is turned into its resource name so the message says which
    // view is absent, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
