/*
 * Binds a FrameLayout item containing one TextView; inflate hands the new root to bind, which
 * requires that TextView among the root's children or throws with its resource name.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.wallet.R;

public final class ItemWalletSubscriptionWhatIncludedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView walletSubscriptionWhatIncluded;

  private ItemWalletSubscriptionWhatIncludedBinding(@NonNull FrameLayout rootView,
      @NonNull TextView walletSubscriptionWhatIncluded) {
    this.rootView = rootView;
    this.walletSubscriptionWhatIncluded = walletSubscriptionWhatIncluded;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletSubscriptionWhatIncludedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletSubscriptionWhatIncludedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies the root's layout params; addView below attaches the root when
    // asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wallet_subscription_what_included, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletSubscriptionWhatIncludedBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view the labeled block has one early exit: a null lookup breaks out
    // to the exception, otherwise the constructor runs.
    missingId: {
      id = R.id.walletSubscriptionWhatIncluded;
      TextView walletSubscriptionWhatIncluded = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionWhatIncluded == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemWalletSubscriptionWhatIncludedBinding((FrameLayout) rootView,
          walletSubscriptionWhatIncluded);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
