/*
 * Binds the six required views of the wallet top-up layout to typed final fields. inflate hands
 * the new root to bind, which checks each id in order and builds the object only when all are
 * present. Otherwise bind throws NullPointerException naming the first missing id.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.wallet.R;
import com.ixbevex.wallet.ui.views.ShimmerContainerView;

public final class FragmentWalletTopUpBinding implements ViewBinding {
  /**
   * Given back by getRoot; set from the view passed to bind after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button topUpButton;

  @NonNull
  public final FrameLayout topUpButtonContainer;

  @NonNull
  public final ErrorView topUpError;

  @NonNull
  public final RecyclerView topUpRecycler;

  @NonNull
  public final ShimmerContainerView topUpShimmer;

  @NonNull
  public final Toolbar topUpToolbar;

  /**
   * Called only from bind with views that were all found, so every field is non-null.
   */
  private FragmentWalletTopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button topUpButton, @NonNull FrameLayout topUpButtonContainer,
      @NonNull ErrorView topUpError, @NonNull RecyclerView topUpRecycler,
      @NonNull ShimmerContainerView topUpShimmer, @NonNull Toolbar topUpToolbar) {
    this.rootView = rootView;
    this.topUpButton = topUpButton;
    this.topUpButtonContainer = topUpButtonContainer;
    this.topUpError = topUpError;
    this.topUpRecycler = topUpRecycler;
    this.topUpShimmer = topUpShimmer;
    this.topUpToolbar = topUpToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wallet_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletTopUpBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the missing view.
    int id;
    missingId: {
      id = R.id.topUpButton;
      // A null result means no view under rootView has this id; the break skips all remaining
      // checks.
      Button topUpButton = ViewBindings.findChildViewById(rootView, id);
      if (topUpButton == null) {
        break missingId;
      }

      id = R.id.topUpButtonContainer;
      FrameLayout topUpButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (topUpButtonContainer == null) {
        break missingId;
      }

      id = R.id.topUpError;
      ErrorView topUpError = ViewBindings.findChildViewById(rootView, id);
      if (topUpError == null) {
        break missingId;
      }

      id = R.id.topUpRecycler;
      RecyclerView topUpRecycler = ViewBindings.findChildViewById(rootView, id);
      if (topUpRecycler == null) {
        break missingId;
      }

      id = R.id.topUpShimmer;
      ShimmerContainerView topUpShimmer = ViewBindings.findChildViewById(rootView, id);
      if (topUpShimmer == null) {
        break missingId;
      }

      id = R.id.topUpToolbar;
      Toolbar topUpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topUpToolbar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentWalletTopUpBinding((ConstraintLayout) rootView, topUpButton,
          topUpButtonContainer, topUpError, topUpRecycler, topUpShimmer, topUpToolbar);
    }
    // For example, a missing recycler makes the message end with the full resource name of
    // R.id.topUpRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
