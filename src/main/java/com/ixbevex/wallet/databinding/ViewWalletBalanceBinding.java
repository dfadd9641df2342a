/*
 * Binds the four TextViews of the wallet balance layout. The layout is inflated straight into a
 * required parent, and the binding roots at that parent rather than at a view of its own, so
 * getRoot returns the caller's container. bind resolves the four ids in a fixed order and stops at
 * the first one missing.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.wallet.R;

import java.util.Objects;

public final class ViewWalletBalanceBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind. It is typed as plain View and
   * never cast, so any container works.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final TextView walletExpirationInfoTextView;

  @NonNull
  public final TextView walletToYouCoinsTitleTextView;

  @NonNull
  public final TextView walletToYouCoinsValueTextView;

  private ViewWalletBalanceBinding(@NonNull View rootView,
      @NonNull TextView balanceTextView, @NonNull TextView walletExpirationInfoTextView,
      @NonNull TextView walletToYouCoinsTitleTextView,
      @NonNull TextView walletToYouCoinsValueTextView) {
    this.rootView = rootView;
    this.balanceTextView = balanceTextView;
    this.walletExpirationInfoTextView = walletExpirationInfoTextView;
    this.walletToYouCoinsTitleTextView = walletToYouCoinsTitleTextView;
    this.walletToYouCoinsValueTextView = walletToYouCoinsValueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWalletBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null here, because inflate with a parent attaches the new views to it and
    // bind is then called on parent, not on the inflated layout.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_wallet_balance, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWalletBalanceBinding bind(@NonNull View rootView) {
    int id;
    // For example, if walletToYouCoinsTitleTextView is missing, the first two lookups succeed and
    // id is then set to that title's id. The break skips the value lookup, and the thrown message
    // carries the title's resource name.
    missingId: {
      id = R.id.balanceTextView;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.walletExpirationInfoTextView;
      TextView walletExpirationInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (walletExpirationInfoTextView == null) {
        break missingId;
      }

      id = R.id.walletToYouCoinsTitleTextView;
      TextView walletToYouCoinsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (walletToYouCoinsTitleTextView == null) {
        break missingId;
      }

      id = R.id.walletToYouCoinsValueTextView;
      TextView walletToYouCoinsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (walletToYouCoinsValueTextView == null) {
        break missingId;
      }

      return new ViewWalletBalanceBinding(rootView, balanceTextView, walletExpirationInfoTextView,
          walletToYouCoinsTitleTextView, walletToYouCoinsValueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
