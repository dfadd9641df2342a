/*
 * Wraps the bottom_sheet_subscription_manage layout, rooted in a NestedScrollView, and exposes
 * three TextViews and a LinearLayout as final fields. A caller gets an instance either from
 * inflate, which creates the view tree and then calls bind, or from bind on a tree that already
 * exists. bind stops at the first absent id and throws, so an instance is only ever built from a
 * complete tree.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.wallet.R;

/**
 * Fields are assigned once in the private constructor, so the references stay fixed to the views
 * of the tree passed to bind; a new tree needs a new instance.
 */
public final class BottomSheetSubscriptionManageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView subscriptionManageCompletePaymentTextView;

  @NonNull
  public final TextView subscriptionManageTitleTextView;

  @NonNull
  public final TextView subscriptionManageUnsubscribeTextView;

  @NonNull
  public final LinearLayout subscriptionManageUpgradeOptionsLayout;

  private BottomSheetSubscriptionManageBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView subscriptionManageCompletePaymentTextView,
      @NonNull TextView subscriptionManageTitleTextView,
      @NonNull TextView subscriptionManageUnsubscribeTextView,
      @NonNull LinearLayout subscriptionManageUpgradeOptionsLayout) {
    this.rootView = rootView;
    this.subscriptionManageCompletePaymentTextView = subscriptionManageCompletePaymentTextView;
    this.subscriptionManageTitleTextView = subscriptionManageTitleTextView;
    this.subscriptionManageUnsubscribeTextView = subscriptionManageUnsubscribeTextView;
    this.subscriptionManageUpgradeOptionsLayout = subscriptionManageUpgradeOptionsLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Narrows the ViewBinding return type to NestedScrollView so callers need no cast.
    return rootView;
  }

  @NonNull
  public static BottomSheetSubscriptionManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSubscriptionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive LayoutParams from it while
    // still returning the inflated NestedScrollView for bind.
    View root = inflater.inflate(R.layout.bottom_sheet_subscription_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSubscriptionManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so when a check breaks out of the labeled block, id
    // identifies the absent view. For example, if only subscriptionManageUnsubscribeTextView is
    // missing, the first two lookups pass and the third exits with id set to its resource id.
    missingId: {
      id = R.id.subscriptionManageCompletePaymentTextView;
      TextView subscriptionManageCompletePaymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionManageCompletePaymentTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionManageTitleTextView;
      TextView subscriptionManageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionManageTitleTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionManageUnsubscribeTextView;
      TextView subscriptionManageUnsubscribeTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionManageUnsubscribeTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionManageUpgradeOptionsLayout;
      LinearLayout subscriptionManageUpgradeOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionManageUpgradeOptionsLayout == null) {
        break missingId;
      }

      return new BottomSheetSubscriptionManageBinding((NestedScrollView) rootView,
          subscriptionManageCompletePaymentTextView, subscriptionManageTitleTextView,
          subscriptionManageUnsubscribeTextView, subscriptionManageUpgradeOptionsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
