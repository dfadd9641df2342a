/*
 * Binds a balance loading placeholder whose layout exposes no child views, only its
 * ConstraintLayout root. The inflate overloads inflate it, optionally add it to a parent, and pass
 * the root to bind, which checks it and wraps it.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.wallet.R;

public final class WalletTabShimmerBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private WalletTabShimmerBalanceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTabShimmerBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTabShimmerBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; it is added below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_tab_shimmer_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTabShimmerBalanceBinding bind(@NonNull View rootView) {
    // An explicit null check, since there are no child lookups that would touch rootView; a root
    // that is not a ConstraintLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WalletTabShimmerBalanceBinding((ConstraintLayout) rootView);
  }
}
