/*
 * Holds typed references to the item_merchant_loading layout: a CardView root, two plain Views, a
 * ConstraintLayout and four ShimmerView instances. The inflate overloads build the tree from that
 * layout and pass its root to bind. bind looks up the seven child views by ID in order and hands
 * them to the private constructor. The first ID not found ends the lookup with an exception naming
 * it.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.catalog.R;
import com.ixbevex.coreui.views.ShimmerView;

public final class ItemMerchantLoadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as plain View, so bind accepts any view class under this ID, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View merchantBackgroundView;

  @NonNull
  public final View merchantLogoView;

  /**
   * Bound as a ConstraintLayout; bind fails with ClassCastException if the view under this ID is
   * another class.
   */
  @NonNull
  public final ConstraintLayout merchantShimmerContainer;

  @NonNull
  public final ShimmerView merchantTag1View;

  @NonNull
  public final ShimmerView merchantTag2View;

  @NonNull
  public final ShimmerView merchantTag3View;

  @NonNull
  public final ShimmerView merchantTitleView;

  private ItemMerchantLoadingBinding(@NonNull CardView rootView,
      @NonNull View merchantBackgroundView, @NonNull View merchantLogoView,
      @NonNull ConstraintLayout merchantShimmerContainer, @NonNull ShimmerView merchantTag1View,
      @NonNull ShimmerView merchantTag2View, @NonNull ShimmerView merchantTag3View,
      @NonNull ShimmerView merchantTitleView) {
    this.rootView = rootView;
    this.merchantBackgroundView = merchantBackgroundView;
    this.merchantLogoView = merchantLogoView;
    this.merchantShimmerContainer = merchantShimmerContainer;
    this.merchantTag1View = merchantTag1View;
    this.merchantTag2View = merchantTag2View;
    this.merchantTag3View = merchantTag3View;
    this.merchantTitleView = merchantTitleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the new root rather than parent. With a null parent, as
    // from the one-argument overload, the root's XML layout params are dropped.
    View root = inflater.inflate(R.layout.item_merchant_loading, parent, false);
    // Attaching happens before bind, so a missing ID still leaves the root added to parent; parent
    // must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantLoadingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.merchantBackgroundView;
      // Lookups run in declaration order. If both merchantLogoView and merchantShimmerContainer
      // are absent, the message names merchantLogoView, because it is checked first.
      View merchantBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (merchantBackgroundView == null) {
        break missingId;
      }

      id = R.id.merchantLogoView;
      View merchantLogoView = ViewBindings.findChildViewById(rootView, id);
      if (merchantLogoView == null) {
        break missingId;
      }

      id = R.id.merchantShimmerContainer;
      ConstraintLayout merchantShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (merchantShimmerContainer == null) {
        break missingId;
      }

      id = R.id.merchantTag1View;
      ShimmerView merchantTag1View = ViewBindings.findChildViewById(rootView, id);
      if (merchantTag1View == null) {
        break missingId;
      }

      id = R.id.merchantTag2View;
      ShimmerView merchantTag2View = ViewBindings.findChildViewById(rootView, id);
      if (merchantTag2View == null) {
        break missingId;
      }

      id = R.id.merchantTag3View;
      ShimmerView merchantTag3View = ViewBindings.findChildViewById(rootView, id);
      if (merchantTag3View == null) {
        break missingId;
      }

      id = R.id.merchantTitleView;
      ShimmerView merchantTitleView = ViewBindings.findChildViewById(rootView, id);
      if (merchantTitleView == null) {
        break missingId;
      }

      // Only reached when all seven lookups found a view; the unchecked cast requires the root to
      // be a CardView.
      return new ItemMerchantLoadingBinding((CardView) rootView, merchantBackgroundView,
          merchantLogoView, merchantShimmerContainer, merchantTag1View, merchantTag2View,
          merchantTag3View, merchantTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
