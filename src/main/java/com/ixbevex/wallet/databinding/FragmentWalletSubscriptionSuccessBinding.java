/*
 * Binds the eleven child views of the fragment_wallet_subscription_success layout: title, subtitle
 * and price texts, an image, a back button, a toolbar, an error view, and loading views made of a
 * background view, a progress bar, a text and a Group. inflate builds the tree and passes its root
 * to bind. bind resolves each id in turn, throws on the first one missing, and otherwise
 * constructs the binding around the ConstraintLayout root. Fields are final and set once, and the
 * class keeps no other state.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.wallet.R;

public final class FragmentWalletSubscriptionSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backToSubscriptionsButton;

  @NonNull
  public final ImageView doneImageView;

  @NonNull
  public final TextView subscriptionStateSuccessPriceTextView;

  @NonNull
  public final TextView subscriptionStateSuccessSubtitleTextView;

  @NonNull
  public final TextView subscriptionStateSuccessTitleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ErrorView walletSubscriptionSuccessErrorView;

  /**
   * Declared as plain View, so any view class under this id binds; only its presence is checked.
   */
  @NonNull
  public final View walletSubscriptionSuccessLoadingBackground;

  /**
   * A ConstraintLayout Group applies visibility changes to the views it references. Setting
   * visibility on this one field can therefore show or hide several views at once; which views it
   * covers is set in the layout.
   */
  @NonNull
  public final Group walletSubscriptionSuccessLoadingGroup;

  @NonNull
  public final ProgressBar walletSubscriptionSuccessLoadingProgressBar;

  @NonNull
  public final TextView walletSubscriptionSuccessLoadingTextView;

  /**
   * Only bind calls this, after every view has been found.
   */
  private FragmentWalletSubscriptionSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backToSubscriptionsButton, @NonNull ImageView doneImageView,
      @NonNull TextView subscriptionStateSuccessPriceTextView,
      @NonNull TextView subscriptionStateSuccessSubtitleTextView,
      @NonNull TextView subscriptionStateSuccessTitleTextView, @NonNull Toolbar toolbar,
      @NonNull ErrorView walletSubscriptionSuccessErrorView,
      @NonNull View walletSubscriptionSuccessLoadingBackground,
      @NonNull Group walletSubscriptionSuccessLoadingGroup,
      @NonNull ProgressBar walletSubscriptionSuccessLoadingProgressBar,
      @NonNull TextView walletSubscriptionSuccessLoadingTextView) {
    this.rootView = rootView;
    this.backToSubscriptionsButton = backToSubscriptionsButton;
    this.doneImageView = doneImageView;
    this.subscriptionStateSuccessPriceTextView = subscriptionStateSuccessPriceTextView;
    this.subscriptionStateSuccessSubtitleTextView = subscriptionStateSuccessSubtitleTextView;
    this.subscriptionStateSuccessTitleTextView = subscriptionStateSuccessTitleTextView;
    this.toolbar = toolbar;
    this.walletSubscriptionSuccessErrorView = walletSubscriptionSuccessErrorView;
    this.walletSubscriptionSuccessLoadingBackground = walletSubscriptionSuccessLoadingBackground;
    this.walletSubscriptionSuccessLoadingGroup = walletSubscriptionSuccessLoadingGroup;
    this.walletSubscriptionSuccessLoadingProgressBar = walletSubscriptionSuccessLoadingProgressBar;
    this.walletSubscriptionSuccessLoadingTextView = walletSubscriptionSuccessLoadingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletSubscriptionSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletSubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, the addView below does the attaching,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_wallet_subscription_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletSubscriptionSuccessBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Eleven lookups run in a fixed order. A layout missing both the price text and the error view
    // reports the price text, because it is checked earlier.
    missingId: {
      id = R.id.backToSubscriptionsButton;
      Button backToSubscriptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (backToSubscriptionsButton == null) {
        break missingId;
      }

      id = R.id.doneImageView;
      ImageView doneImageView = ViewBindings.findChildViewById(rootView, id);
      if (doneImageView == null) {
        break missingId;
      }

      id = R.id.subscriptionStateSuccessPriceTextView;
      TextView subscriptionStateSuccessPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStateSuccessPriceTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionStateSuccessSubtitleTextView;
      TextView subscriptionStateSuccessSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStateSuccessSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionStateSuccessTitleTextView;
      TextView subscriptionStateSuccessTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStateSuccessTitleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionSuccessErrorView;
      ErrorView walletSubscriptionSuccessErrorView = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionSuccessErrorView == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionSuccessLoadingBackground;
      // Because the local is typed as View, this lookup can fail only by absence, never by a class
      // mismatch.
      View walletSubscriptionSuccessLoadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionSuccessLoadingBackground == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionSuccessLoadingGroup;
      // Group is a helper object with its own id, so it is found the same way as the visible
      // children and must be present too.
      Group walletSubscriptionSuccessLoadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionSuccessLoadingGroup == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionSuccessLoadingProgressBar;
      ProgressBar walletSubscriptionSuccessLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionSuccessLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionSuccessLoadingTextView;
      TextView walletSubscriptionSuccessLoadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionSuccessLoadingTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, after all eleven children are found.
      return new FragmentWalletSubscriptionSuccessBinding((ConstraintLayout) rootView,
          backToSubscriptionsButton, doneImageView, subscriptionStateSuccessPriceTextView,
          subscriptionStateSuccessSubtitleTextView, subscriptionStateSuccessTitleTextView, toolbar,
          walletSubscriptionSuccessErrorView, walletSubscriptionSuccessLoadingBackground,
          walletSubscriptionSuccessLoadingGroup, walletSubscriptionSuccessLoadingProgressBar,
          walletSubscriptionSuccessLoadingTextView);
    }
    // The resource name of the first missing id completes the message, for example one ending in
    // id/walletSubscriptionSuccessLoadingTextView when only that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
