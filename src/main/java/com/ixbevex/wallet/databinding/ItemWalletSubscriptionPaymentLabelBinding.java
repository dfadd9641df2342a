/*
 * Binds a ConstraintLayout row holding two ImageViews, a Barrier and a TextView to typed fields.
 * Both inflate overloads end in bind, which looks up each child by id in a fixed order. The lookup
 * stops at the first view that is missing and puts that view's resource name into the exception. A
 * built instance therefore always has all four fields set.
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

public final class ItemWalletSubscriptionPaymentLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView walletSubscriptionPaymentLabelArrow;

  @NonNull
  public final ImageView walletSubscriptionPaymentLabelAttention;

  @NonNull
  public final Barrier walletSubscriptionPaymentLabelBarrier;

  @NonNull
  public final TextView walletSubscriptionPaymentLabelPayment;

  private ItemWalletSubscriptionPaymentLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView walletSubscriptionPaymentLabelArrow,
      @NonNull ImageView walletSubscriptionPaymentLabelAttention,
      @NonNull Barrier walletSubscriptionPaymentLabelBarrier,
      @NonNull TextView walletSubscriptionPaymentLabelPayment) {
    this.rootView = rootView;
    this.walletSubscriptionPaymentLabelArrow = walletSubscriptionPaymentLabelArrow;
    this.walletSubscriptionPaymentLabelAttention = walletSubscriptionPaymentLabelAttention;
    this.walletSubscriptionPaymentLabelBarrier = walletSubscriptionPaymentLabelBarrier;
    this.walletSubscriptionPaymentLabelPayment = walletSubscriptionPaymentLabelPayment;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletSubscriptionPaymentLabelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletSubscriptionPaymentLabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root parent's layout
    // params while attaching happens separately; a null parent with attachToParent true throws
    // from addView.
    View root = inflater.inflate(R.layout.item_wallet_subscription_payment_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletSubscriptionPaymentLabelBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so when the block is left early it still names the
    // view that was not found.
    int id;
    // The labeled block is left with break on the first missing view, and only a complete set of
    // four reaches the return inside it. ViewBindings.findChildViewById searches the children of
    // rootView, not rootView itself, and returns null when rootView is not a ViewGroup.
    missingId: {
      id = R.id.walletSubscriptionPaymentLabelArrow;
      ImageView walletSubscriptionPaymentLabelArrow = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionPaymentLabelArrow == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionPaymentLabelAttention;
      ImageView walletSubscriptionPaymentLabelAttention = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionPaymentLabelAttention == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionPaymentLabelBarrier;
      // A Barrier is a ConstraintLayout helper but still a View, so it is found and checked like
      // the others.
      Barrier walletSubscriptionPaymentLabelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionPaymentLabelBarrier == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionPaymentLabelPayment;
      TextView walletSubscriptionPaymentLabelPayment = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionPaymentLabelPayment == null) {
        break missingId;
      }

      return new ItemWalletSubscriptionPaymentLabelBinding((ConstraintLayout) rootView,
          walletSubscriptionPaymentLabelArrow, walletSubscriptionPaymentLabelAttention,
          walletSubscriptionPaymentLabelBarrier, walletSubscriptionPaymentLabelPayment);
    }
    // Reached only after a break. For example, if the Attention lookup returned null, id still
    // holds R.id.walletSubscriptionPaymentLabelAttention, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
