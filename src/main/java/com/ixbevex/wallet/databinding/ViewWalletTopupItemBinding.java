/*
 * Binds the wallet top-up item layout: a ConstraintLayout root with a Barrier, five TextViews and
 * an ImageView, exposed as final fields for a caller to fill in. The one-argument inflate builds a
 * detached item, and the three-argument form can also add the item to parent. Both end in bind,
 * which looks up all seven children by id in a fixed order. It builds the binding only when every
 * child is present and otherwise throws a NullPointerException naming the first missing id.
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

public final class ViewWalletTopupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a layout helper that draws nothing, yet bind still requires it, so removing it
   * from the layout makes binding fail.
   */
  @NonNull
  public final Barrier topUpItemBottomBarrier;

  @NonNull
  public final TextView topUpItemCoinsAmountView;

  @NonNull
  public final TextView topUpItemCoinsLabel;

  @NonNull
  public final TextView topUpItemFullPriceView;

  @NonNull
  public final TextView topUpItemMarketingMessage;

  @NonNull
  public final TextView topUpItemPriceView;

  @NonNull
  public final ImageView topUpItemRadio;

  private ViewWalletTopupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier topUpItemBottomBarrier, @NonNull TextView topUpItemCoinsAmountView,
      @NonNull TextView topUpItemCoinsLabel, @NonNull TextView topUpItemFullPriceView,
      @NonNull TextView topUpItemMarketingMessage, @NonNull TextView topUpItemPriceView,
      @NonNull ImageView topUpItemRadio) {
    this.rootView = rootView;
    this.topUpItemBottomBarrier = topUpItemBottomBarrier;
    this.topUpItemCoinsAmountView = topUpItemCoinsAmountView;
    this.topUpItemCoinsLabel = topUpItemCoinsLabel;
    this.topUpItemFullPriceView = topUpItemFullPriceView;
    this.topUpItemMarketingMessage = topUpItemMarketingMessage;
    this.topUpItemPriceView = topUpItemPriceView;
    this.topUpItemRadio = topUpItemRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWalletTopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent when it is
    // inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWalletTopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so that layout parameters come from it while root stays the
    // item's own ConstraintLayout. addView below attaches the item only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_wallet_topup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWalletTopupItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported. If both topUpItemFullPriceView and
    // topUpItemRadio are missing, the first three lookups succeed and the fourth breaks out with
    // id set to the full-price id, so the radio is never searched.
    missingId: {
      id = R.id.topUpItemBottomBarrier;
      Barrier topUpItemBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topUpItemBottomBarrier == null) {
        break missingId;
      }

      id = R.id.topUpItemCoinsAmountView;
      TextView topUpItemCoinsAmountView = ViewBindings.findChildViewById(rootView, id);
      if (topUpItemCoinsAmountView == null) {
        break missingId;
      }

      id = R.id.topUpItemCoinsLabel;
      TextView topUpItemCoinsLabel = ViewBindings.findChildViewById(rootView, id);
      if (topUpItemCoinsLabel == null) {
        break missingId;
      }

      id = R.id.topUpItemFullPriceView;
      TextView topUpItemFullPriceView = ViewBindings.findChildViewById(rootView, id);
      if (topUpItemFullPriceView == null) {
        break missingId;
      }

      id = R.id.topUpItemMarketingMessage;
      TextView topUpItemMarketingMessage = ViewBindings.findChildViewById(rootView, id);
      if (topUpItemMarketingMessage == null) {
        break missingId;
      }

      id = R.id.topUpItemPriceView;
      TextView topUpItemPriceView = ViewBindings.findChildViewById(rootView, id);
      if (topUpItemPriceView == null) {
        break missingId;
      }

      id = R.id.topUpItemRadio;
      ImageView topUpItemRadio = ViewBindings.findChildViewById(rootView, id);
      if (topUpItemRadio == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned non-null; the cast then requires the
      // root to be a ConstraintLayout.
      return new ViewWalletTopupItemBinding((ConstraintLayout) rootView, topUpItemBottomBarrier,
          topUpItemCoinsAmountView, topUpItemCoinsLabel, topUpItemFullPriceView,
          topUpItemMarketingMessage, topUpItemPriceView, topUpItemRadio);
    }
    // Converts the numeric id into its resource name so the message identifies the view; this runs
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
