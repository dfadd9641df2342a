/*
 * Binds the four child views of the fragment_wallet_subscription_payment_progress layout to typed
 * fields: a back button, an image, a title text and a toolbar. inflate creates the tree and calls
 * bind. bind finds each view by id, throws at the first one absent, and otherwise wraps the
 * ConstraintLayout root.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.wallet.R;

public final class FragmentWalletSubscriptionPaymentProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backToSubscriptionsButton;

  @NonNull
  public final ImageView paymentInProgressImageView;

  @NonNull
  public final TextView paymentInProgressTitleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only from bind, which has already confirmed that every argument is non-null.
   */
  private FragmentWalletSubscriptionPaymentProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backToSubscriptionsButton,
      @NonNull ImageView paymentInProgressImageView,
      @NonNull TextView paymentInProgressTitleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backToSubscriptionsButton = backToSubscriptionsButton;
    this.paymentInProgressImageView = paymentInProgressImageView;
    this.paymentInProgressTitleTextView = paymentInProgressTitleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletSubscriptionPaymentProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletSubscriptionPaymentProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false only shapes the root's layout params. Adding
    // to parent is done separately and needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_wallet_subscription_payment_progress, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletSubscriptionPaymentProgressBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Checks the back button, then the image, the title and the toolbar. The first null stops the
    // sequence, and the remaining ids are not looked up.
    missingId: {
      id = R.id.backToSubscriptionsButton;
      Button backToSubscriptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (backToSubscriptionsButton == null) {
        break missingId;
      }

      id = R.id.paymentInProgressImageView;
      ImageView paymentInProgressImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentInProgressImageView == null) {
        break missingId;
      }

      id = R.id.paymentInProgressTitleTextView;
      TextView paymentInProgressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentInProgressTitleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other type throws ClassCastException.
      return new FragmentWalletSubscriptionPaymentProgressBinding((ConstraintLayout) rootView,
          backToSubscriptionsButton, paymentInProgressImageView, paymentInProgressTitleTextView,
          toolbar);
    }
    // Only the first missing id is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
