/*
 * Binds the card section layout, a ConstraintLayout holding four text views and an icon, to typed
 * fields. It can be inflated on its own or bound to an existing view, which is how
 * ViewCardVerificationBinding uses it for its cardVerificationViewCard. Every path ends in bind,
 * which looks up the five children in order and throws on the first one it cannot find.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.wallet.R;

public final class ViewCardVerificationCardBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a view of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardVerificationViewCardDividerTextView;

  @NonNull
  public final TextView cardVerificationViewCardExpirationTextView;

  @NonNull
  public final TextView cardVerificationViewCardHolderTextView;

  @NonNull
  public final ImageView cardVerificationViewCardIcon;

  @NonNull
  public final TextView cardVerificationViewCardNumberTextView;

  private ViewCardVerificationCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardVerificationViewCardDividerTextView,
      @NonNull TextView cardVerificationViewCardExpirationTextView,
      @NonNull TextView cardVerificationViewCardHolderTextView,
      @NonNull ImageView cardVerificationViewCardIcon,
      @NonNull TextView cardVerificationViewCardNumberTextView) {
    this.rootView = rootView;
    this.cardVerificationViewCardDividerTextView = cardVerificationViewCardDividerTextView;
    this.cardVerificationViewCardExpirationTextView = cardVerificationViewCardExpirationTextView;
    this.cardVerificationViewCardHolderTextView = cardVerificationViewCardHolderTextView;
    this.cardVerificationViewCardIcon = cardVerificationViewCardIcon;
    this.cardVerificationViewCardNumberTextView = cardVerificationViewCardNumberTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ViewCardVerificationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardVerificationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned root is the inflated layout rather than parent; parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.view_card_verification_card, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the divider, expiration, holder, icon and number views in that order; with both the
   * holder and the number view absent, the message names cardVerificationViewCardHolderTextView.
   */
  @NonNull
  public static ViewCardVerificationCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.cardVerificationViewCardDividerTextView;
      TextView cardVerificationViewCardDividerTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardVerificationViewCardDividerTextView == null) {
        break missingId;
      }

      id = R.id.cardVerificationViewCardExpirationTextView;
      TextView cardVerificationViewCardExpirationTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardVerificationViewCardExpirationTextView == null) {
        break missingId;
      }

      id = R.id.cardVerificationViewCardHolderTextView;
      TextView cardVerificationViewCardHolderTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardVerificationViewCardHolderTextView == null) {
        break missingId;
      }

      id = R.id.cardVerificationViewCardIcon;
      ImageView cardVerificationViewCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardVerificationViewCardIcon == null) {
        break missingId;
      }

      id = R.id.cardVerificationViewCardNumberTextView;
      TextView cardVerificationViewCardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardVerificationViewCardNumberTextView == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so an absent child is reported before a
      // wrong root type.
      return new ViewCardVerificationCardBinding((ConstraintLayout) rootView,
          cardVerificationViewCardDividerTextView, cardVerificationViewCardExpirationTextView,
          cardVerificationViewCardHolderTextView, cardVerificationViewCardIcon,
          cardVerificationViewCardNumberTextView);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
