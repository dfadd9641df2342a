/*
 * Binds the subscriptions loading placeholder, a ConstraintLayout root holding seven ShimmerView
 * children. The inflate overloads build the layout and pass its root to bind. bind finds each
 * shimmer by ID in a fixed order and stops with an exception at the first one that is absent. The
 * root is exposed twice, through getRoot and as walletShimmerContainer, and both refer to the same
 * ConstraintLayout.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ShimmerView;
import com.ixbevex.wallet.R;

public final class WalletSubscriptionsShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerView walletShimmer1;

  @NonNull
  public final ShimmerView walletShimmer2;

  @NonNull
  public final ShimmerView walletShimmer3;

  @NonNull
  public final ShimmerView walletShimmer4;

  @NonNull
  public final ShimmerView walletShimmer5;

  @NonNull
  public final ShimmerView walletShimmer6;

  @NonNull
  public final ShimmerView walletShimmer7;

  /**
   * Same object as rootView; bind fills both from the one root view it receives.
   */
  @NonNull
  public final ConstraintLayout walletShimmerContainer;

  private WalletSubscriptionsShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerView walletShimmer1, @NonNull ShimmerView walletShimmer2,
      @NonNull ShimmerView walletShimmer3, @NonNull ShimmerView walletShimmer4,
      @NonNull ShimmerView walletShimmer5, @NonNull ShimmerView walletShimmer6,
      @NonNull ShimmerView walletShimmer7, @NonNull ConstraintLayout walletShimmerContainer) {
    this.rootView = rootView;
    this.walletShimmer1 = walletShimmer1;
    this.walletShimmer2 = walletShimmer2;
    this.walletShimmer3 = walletShimmer3;
    this.walletShimmer4 = walletShimmer4;
    this.walletShimmer5 = walletShimmer5;
    this.walletShimmer6 = walletShimmer6;
    this.walletShimmer7 = walletShimmer7;
    this.walletShimmerContainer = walletShimmerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletSubscriptionsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root gets no layout params from a container, and
    // the caller must add it somewhere to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletSubscriptionsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root without adding it; the add happens below only on request, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.wallet_subscriptions_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletSubscriptionsShimmerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all lookups one exit path: each null check breaks out with id still
    // set to the missing view, and only a full set of views reaches the return.
    missingId: {
      id = R.id.walletShimmer1;
      ShimmerView walletShimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (walletShimmer1 == null) {
        break missingId;
      }

      id = R.id.walletShimmer2;
      ShimmerView walletShimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (walletShimmer2 == null) {
        break missingId;
      }

      id = R.id.walletShimmer3;
      ShimmerView walletShimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (walletShimmer3 == null) {
        break missingId;
      }

      id = R.id.walletShimmer4;
      ShimmerView walletShimmer4 = ViewBindings.findChildViewById(rootView, id);
      if (walletShimmer4 == null) {
        break missingId;
      }

      id = R.id.walletShimmer5;
      ShimmerView walletShimmer5 = ViewBindings.findChildViewById(rootView, id);
      if (walletShimmer5 == null) {
        break missingId;
      }

      id = R.id.walletShimmer6;
      ShimmerView walletShimmer6 = ViewBindings.findChildViewById(rootView, id);
      if (walletShimmer6 == null) {
        break missingId;
      }

      id = R.id.walletShimmer7;
      ShimmerView walletShimmer7 = ViewBindings.findChildViewById(rootView, id);
      if (walletShimmer7 == null) {
        break missingId;
      }

      // The root itself is the container, so this cast and the one below throw ClassCastException
      // if bind gets a view that is not a ConstraintLayout.
      ConstraintLayout walletShimmerContainer = (ConstraintLayout) rootView;

      return new WalletSubscriptionsShimmerBinding((ConstraintLayout) rootView, walletShimmer1,
          walletShimmer2, walletShimmer3, walletShimmer4, walletShimmer5, walletShimmer6,
          walletShimmer7, walletShimmerContainer);
    }
    // Reached only after a break; id names the first missing shimmer, for example walletShimmer4
    // when shimmers 1 to 3 were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
