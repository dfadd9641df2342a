/*
 * Binds the nine child views of the fragment_wallet_subscription_payment_failed layout to typed
 * final fields. inflate builds the tree from that layout and passes its root to bind; bind can
 * also be called directly on a root that is already inflated. bind looks up each id in turn and
 * throws at the first one that is absent. Otherwise it casts the root to ConstraintLayout and
 * constructs the binding.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.wallet.R;

public final class FragmentWalletSubscriptionPaymentFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper whose position follows the views it references. It is
   * looked up and held like the other children, so it too must exist under this id.
   */
  @NonNull
  public final Barrier backToSubscriptionsBarrier;

  /**
   * Both back buttons are always bound; bind changes no visibility, so choosing which one is shown
   * is left to the caller.
   */
  @NonNull
  public final Button backToSubscriptionsNoTabbyButton;

  @NonNull
  public final Button backToSubscriptionsWithTabbyButton;

  @NonNull
  public final Button contactTabbyButton;

  @NonNull
  public final TextView paymentFailedDescriptionTextView;

  @NonNull
  public final ImageView paymentFailedImageView;

  @NonNull
  public final TextView paymentFailedTitleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button tryAgainButton;

  /**
   * Only stores views that bind has already checked for null.
   */
  private FragmentWalletSubscriptionPaymentFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier backToSubscriptionsBarrier,
      @NonNull Button backToSubscriptionsNoTabbyButton,
      @NonNull Button backToSubscriptionsWithTabbyButton, @NonNull Button contactTabbyButton,
      @NonNull TextView paymentFailedDescriptionTextView,
      @NonNull ImageView paymentFailedImageView, @NonNull TextView paymentFailedTitleTextView,
      @NonNull Toolbar toolbar, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.backToSubscriptionsBarrier = backToSubscriptionsBarrier;
    this.backToSubscriptionsNoTabbyButton = backToSubscriptionsNoTabbyButton;
    this.backToSubscriptionsWithTabbyButton = backToSubscriptionsWithTabbyButton;
    this.contactTabbyButton = contactTabbyButton;
    this.paymentFailedDescriptionTextView = paymentFailedDescriptionTextView;
    this.paymentFailedImageView = paymentFailedImageView;
    this.paymentFailedTitleTextView = paymentFailedTitleTextView;
    this.toolbar = toolbar;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletSubscriptionPaymentFailedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletSubscriptionPaymentFailedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false: a non-null parent only lends layout params to root.
    // Attaching happens only in the addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_wallet_subscription_payment_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletSubscriptionPaymentFailedBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The nine lookups run in declaration order. If, say, both toolbar and tryAgainButton are
    // missing, the exception reports toolbar because it is checked first.
    missingId: {
      id = R.id.backToSubscriptionsBarrier;
      Barrier backToSubscriptionsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (backToSubscriptionsBarrier == null) {
        break missingId;
      }

      id = R.id.backToSubscriptionsNoTabbyButton;
      Button backToSubscriptionsNoTabbyButton = ViewBindings.findChildViewById(rootView, id);
      if (backToSubscriptionsNoTabbyButton == null) {
        break missingId;
      }

      id = R.id.backToSubscriptionsWithTabbyButton;
      Button backToSubscriptionsWithTabbyButton = ViewBindings.findChildViewById(rootView, id);
      if (backToSubscriptionsWithTabbyButton == null) {
        break missingId;
      }

      id = R.id.contactTabbyButton;
      Button contactTabbyButton = ViewBindings.findChildViewById(rootView, id);
      if (contactTabbyButton == null) {
        break missingId;
      }

      id = R.id.paymentFailedDescriptionTextView;
      TextView paymentFailedDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.paymentFailedImageView;
      ImageView paymentFailedImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedImageView == null) {
        break missingId;
      }

      id = R.id.paymentFailedTitleTextView;
      TextView paymentFailedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedTitleTextView == null) {
        break missingId;
      }

      // R.id.toolbar is a shared id name, also used by the other layouts here. The search is
      // limited to the descendants of rootView, so only this tree's toolbar is bound.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new FragmentWalletSubscriptionPaymentFailedBinding((ConstraintLayout) rootView,
          backToSubscriptionsBarrier, backToSubscriptionsNoTabbyButton,
          backToSubscriptionsWithTabbyButton, contactTabbyButton, paymentFailedDescriptionTextView,
          paymentFailedImageView, paymentFailedTitleTextView, toolbar, tryAgainButton);
    }
    // id still holds the value set just before the failed check; its resource name is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
