/*
 * Ties the views of the wallet subscriptions layout to typed final fields so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind looks up nine required ids in a fixed order and calls the private constructor only after
 * all are found. A missing id ends in an exception, so no partly filled object is returned.
 * getRoot returns the same root that bind received.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.views.PageIndicatorView;
import com.ixbevex.wallet.R;

public final class FragmentWalletSubscriptionsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; holds the exact view given to bind, narrowed by the cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view: bind finds the view with this id and wraps it with
   * WalletSubscriptionsShimmerBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final WalletSubscriptionsShimmerBinding walletShimmer;

  @NonNull
  public final FrameLayout walletSubscriptionsBottomCard;

  @NonNull
  public final Button walletSubscriptionsButton;

  @NonNull
  public final ErrorView walletSubscriptionsErrorView;

  @NonNull
  public final PageIndicatorView walletSubscriptionsIndicator;

  @NonNull
  public final FrameLayout walletSubscriptionsIndicatorHolder;

  @NonNull
  public final TextView walletSubscriptionsLabel;

  @NonNull
  public final ViewPager2 walletSubscriptionsPager;

  @NonNull
  public final Toolbar walletSubscriptionsToolbar;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is null.
   */
  private FragmentWalletSubscriptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WalletSubscriptionsShimmerBinding walletShimmer,
      @NonNull FrameLayout walletSubscriptionsBottomCard, @NonNull Button walletSubscriptionsButton,
      @NonNull ErrorView walletSubscriptionsErrorView,
      @NonNull PageIndicatorView walletSubscriptionsIndicator,
      @NonNull FrameLayout walletSubscriptionsIndicatorHolder,
      @NonNull TextView walletSubscriptionsLabel, @NonNull ViewPager2 walletSubscriptionsPager,
      @NonNull Toolbar walletSubscriptionsToolbar) {
    this.rootView = rootView;
    this.walletShimmer = walletShimmer;
    this.walletSubscriptionsBottomCard = walletSubscriptionsBottomCard;
    this.walletSubscriptionsButton = walletSubscriptionsButton;
    this.walletSubscriptionsErrorView = walletSubscriptionsErrorView;
    this.walletSubscriptionsIndicator = walletSubscriptionsIndicator;
    this.walletSubscriptionsIndicatorHolder = walletSubscriptionsIndicatorHolder;
    this.walletSubscriptionsLabel = walletSubscriptionsLabel;
    this.walletSubscriptionsPager = walletSubscriptionsPager;
    this.walletSubscriptionsToolbar = walletSubscriptionsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout's own root
    // rather than the parent while the parent still supplies layout params. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wallet_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletSubscriptionsBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here before searching, so after a break it holds the id of the
    // first view not found.
    int id;
    missingId: {
      id = R.id.walletShimmer;
      // findChildViewById searches beneath rootView and returns null when no view has the id; its
      // generic result is cast on assignment, so a view of another class throws ClassCastException
      // instead.
      View walletShimmer = ViewBindings.findChildViewById(rootView, id);
      if (walletShimmer == null) {
        break missingId;
      }
      // The included layout is bound here, before the later ids are checked, so a failure inside
      // it surfaces ahead of any missing id that follows.
      WalletSubscriptionsShimmerBinding binding_walletShimmer = WalletSubscriptionsShimmerBinding.bind(walletShimmer);

      id = R.id.walletSubscriptionsBottomCard;
      FrameLayout walletSubscriptionsBottomCard = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionsBottomCard == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionsButton;
      Button walletSubscriptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionsButton == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionsErrorView;
      ErrorView walletSubscriptionsErrorView = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionsErrorView == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionsIndicator;
      PageIndicatorView walletSubscriptionsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionsIndicator == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionsIndicatorHolder;
      FrameLayout walletSubscriptionsIndicatorHolder = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionsIndicatorHolder == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionsLabel;
      TextView walletSubscriptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionsLabel == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionsPager;
      ViewPager2 walletSubscriptionsPager = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionsPager == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionsToolbar;
      Toolbar walletSubscriptionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionsToolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentWalletSubscriptionsBinding((ConstraintLayout) rootView, binding_walletShimmer,
          walletSubscriptionsBottomCard, walletSubscriptionsButton, walletSubscriptionsErrorView,
          walletSubscriptionsIndicator, walletSubscriptionsIndicatorHolder,
          walletSubscriptionsLabel, walletSubscriptionsPager, walletSubscriptionsToolbar);
    }
    // getResourceName turns the numeric id into its full resource name; for example, a missing
    // pager yields the name of R.id.walletSubscriptionsPager rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
