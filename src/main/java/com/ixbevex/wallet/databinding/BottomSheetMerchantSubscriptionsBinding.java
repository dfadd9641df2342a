/*
 * Binds the bottom_sheet_merchant_subscriptions layout into one object of final references: a
 * FrameLayout root holding an ErrorView, a RecyclerView and a ConstraintLayout named as a shimmer.
 * Both inflate overloads funnel into bind, which may also be called directly on a root inflated
 * elsewhere. The three child views are looked up in a fixed order, and the object exists only if
 * all of them are found, so the public fields are never null.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.wallet.R;

public final class BottomSheetMerchantSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorView walletMerchantSubscriptionsErrorView;

  @NonNull
  public final RecyclerView walletMerchantSubscriptionsRecycler;

  @NonNull
  public final ConstraintLayout walletMerchantSubscriptionsShimmer;

  private BottomSheetMerchantSubscriptionsBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorView walletMerchantSubscriptionsErrorView,
      @NonNull RecyclerView walletMerchantSubscriptionsRecycler,
      @NonNull ConstraintLayout walletMerchantSubscriptionsShimmer) {
    this.rootView = rootView;
    this.walletMerchantSubscriptionsErrorView = walletMerchantSubscriptionsErrorView;
    this.walletMerchantSubscriptionsRecycler = walletMerchantSubscriptionsRecycler;
    this.walletMerchantSubscriptionsShimmer = walletMerchantSubscriptionsShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMerchantSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form returns the root unattached and without LayoutParams derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMerchantSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_merchant_subscriptions, parent, false);
    if (attachToParent) {
      // Adding the view here, rather than through LayoutInflater, keeps root pointing at the
      // inflated FrameLayout; a true attachToParent with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMerchantSubscriptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.walletMerchantSubscriptionsErrorView;
      // The lookup searches rootView's descendants; the first null result jumps past the
      // constructor call with id still set to the missing view's id.
      ErrorView walletMerchantSubscriptionsErrorView = ViewBindings.findChildViewById(rootView, id);
      if (walletMerchantSubscriptionsErrorView == null) {
        break missingId;
      }

      id = R.id.walletMerchantSubscriptionsRecycler;
      RecyclerView walletMerchantSubscriptionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (walletMerchantSubscriptionsRecycler == null) {
        break missingId;
      }

      id = R.id.walletMerchantSubscriptionsShimmer;
      ConstraintLayout walletMerchantSubscriptionsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (walletMerchantSubscriptionsShimmer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // ClassCastException, after all lookups have succeeded.
      return new BottomSheetMerchantSubscriptionsBinding((FrameLayout) rootView,
          walletMerchantSubscriptionsErrorView, walletMerchantSubscriptionsRecycler,
          walletMerchantSubscriptionsShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
