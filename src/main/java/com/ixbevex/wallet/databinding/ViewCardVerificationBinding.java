/*
 * Binds the card verification layout, which is inflated straight into a caller-supplied container,
 * to typed fields. inflate attaches the inflated content to parent and then binds parent itself,
 * so the binding's root is the container, not a new view. bind looks up nine views under the root
 * and wraps the card area in a nested ViewCardVerificationCardBinding. It either returns a full
 * binding or throws, naming the first id it could not find.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.wallet.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewCardVerificationBinding implements ViewBinding {
  /**
   * Typed as plain View rather than a layout class, because it is whatever view was passed to
   * bind; after inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView alertMainDescriptionTextView;

  @NonNull
  public final LinearLayout cardVerificationViewAlert;

  /**
   * Nested binding for the card section; its views are reached through it, as in
   * cardVerificationViewCard.cardVerificationViewCardNumberTextView.
   */
  @NonNull
  public final ViewCardVerificationCardBinding cardVerificationViewCard;

  @NonNull
  public final TextView cardVerificationViewContactSupport;

  @NonNull
  public final ImageView cardVerificationViewCvvInfo;

  @NonNull
  public final EditText cardVerificationViewEditText;

  @NonNull
  public final Button cardVerificationViewProceedPayment;

  @NonNull
  public final TextInputLayout cardVerificationViewTextInput;

  @NonNull
  public final ImageView warningIconImageView;

  /**
   * Private so instances only come from bind, after every view has been found.
   */
  private ViewCardVerificationBinding(@NonNull View rootView,
      @NonNull TextView alertMainDescriptionTextView,
      @NonNull LinearLayout cardVerificationViewAlert,
      @NonNull ViewCardVerificationCardBinding cardVerificationViewCard,
      @NonNull TextView cardVerificationViewContactSupport,
      @NonNull ImageView cardVerificationViewCvvInfo, @NonNull EditText cardVerificationViewEditText,
      @NonNull Button cardVerificationViewProceedPayment,
      @NonNull TextInputLayout cardVerificationViewTextInput,
      @NonNull ImageView warningIconImageView) {
    this.rootView = rootView;
    this.alertMainDescriptionTextView = alertMainDescriptionTextView;
    this.cardVerificationViewAlert = cardVerificationViewAlert;
    this.cardVerificationViewCard = cardVerificationViewCard;
    this.cardVerificationViewContactSupport = cardVerificationViewContactSupport;
    this.cardVerificationViewCvvInfo = cardVerificationViewCvvInfo;
    this.cardVerificationViewEditText = cardVerificationViewEditText;
    this.cardVerificationViewProceedPayment = cardVerificationViewProceedPayment;
    this.cardVerificationViewTextInput = cardVerificationViewTextInput;
    this.warningIconImageView = warningIconImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no attachToParent flag: the content is always attached, so a parent is required.
   */
  @NonNull
  public static ViewCardVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with a
    // NullPointerException whose message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null; its return value is
    // ignored, since the lookups below run on parent.
    inflater.inflate(R.layout.view_card_verification, parent);
    // Binding parent means a view with a matching id anywhere under parent can be picked up,
    // including views that were there before this inflate.
    return bind(parent);
  }

  /**
   * Checks ids in the order listed; for example, with both the edit text and the warning icon
   * absent, the message names cardVerificationViewEditText because it is looked up first.
   */
  @NonNull
  public static ViewCardVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.alertMainDescriptionTextView;
      TextView alertMainDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertMainDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.cardVerificationViewAlert;
      LinearLayout cardVerificationViewAlert = ViewBindings.findChildViewById(rootView, id);
      if (cardVerificationViewAlert == null) {
        break missingId;
      }

      id = R.id.cardVerificationViewCard;
      View cardVerificationViewCard = ViewBindings.findChildViewById(rootView, id);
      if (cardVerificationViewCard == null) {
        break missingId;
      }
      // ViewCardVerificationCardBinding.bind casts the view it gets to ConstraintLayout, so the
      // card view found here must be one.
      ViewCardVerificationCardBinding binding_cardVerificationViewCard = ViewCardVerificationCardBinding.bind(cardVerificationViewCard);

      id = R.id.cardVerificationViewContactSupport;
      TextView cardVerificationViewContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (cardVerificationViewContactSupport == null) {
        break missingId;
      }

      id = R.id.cardVerificationViewCvvInfo;
      ImageView cardVerificationViewCvvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardVerificationViewCvvInfo == null) {
        break missingId;
      }

      id = R.id.cardVerificationViewEditText;
      EditText cardVerificationViewEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardVerificationViewEditText == null) {
        break missingId;
      }

      id = R.id.cardVerificationViewProceedPayment;
      Button cardVerificationViewProceedPayment = ViewBindings.findChildViewById(rootView, id);
      if (cardVerificationViewProceedPayment == null) {
        break missingId;
      }

      id = R.id.cardVerificationViewTextInput;
      TextInputLayout cardVerificationViewTextInput = ViewBindings.findChildViewById(rootView, id);
      if (cardVerificationViewTextInput == null) {
        break missingId;
      }

      id = R.id.warningIconImageView;
      ImageView warningIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (warningIconImageView == null) {
        break missingId;
      }

      // The root is passed through uncast, so any View type works as the root of this binding.
      return new ViewCardVerificationBinding(rootView, alertMainDescriptionTextView,
          cardVerificationViewAlert, binding_cardVerificationViewCard,
          cardVerificationViewContactSupport, cardVerificationViewCvvInfo,
          cardVerificationViewEditText, cardVerificationViewProceedPayment,
          cardVerificationViewTextInput, warningIconImageView);
    }
    // Reached only by a break; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
