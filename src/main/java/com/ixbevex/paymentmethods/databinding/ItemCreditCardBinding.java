/*
 * Binds the credit card list item, a ConstraintLayout with two guidelines, a card icon, a radio
 * image and four text views. Both inflate overloads inflate the item layout and pass the root to
 * bind, which resolves eight children by id in a fixed order. Each lookup either succeeds and
 * moves on or breaks to a shared throw. A caller therefore gets either a binding with every field
 * non-null or a NullPointerException naming the first missing id.
 */
package com.ixbevex.paymentmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.paymentmethods.R;

public final class ItemCreditCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline iconsKeyline;

  public final TextView itemPaymentMethodCardDividerTextView;

  public final TextView itemPaymentMethodCardExpirationTextView;

  public final TextView itemPaymentMethodCardHolderTextView;

  public final ImageView itemPaymentMethodCardIcon;

  public final TextView itemPaymentMethodCardNumberTextView;

  public final ImageView itemPaymentMethodRadio;

  public final Guideline textsKeyline;

  private ItemCreditCardBinding(ConstraintLayout rootView, Guideline iconsKeyline,
      TextView itemPaymentMethodCardDividerTextView,
      TextView itemPaymentMethodCardExpirationTextView,
      TextView itemPaymentMethodCardHolderTextView,
      ImageView itemPaymentMethodCardIcon,
      TextView itemPaymentMethodCardNumberTextView,
      ImageView itemPaymentMethodRadio, Guideline textsKeyline) {
    this.rootView = rootView;
    this.iconsKeyline = iconsKeyline;
    this.itemPaymentMethodCardDividerTextView = itemPaymentMethodCardDividerTextView;
    this.itemPaymentMethodCardExpirationTextView = itemPaymentMethodCardExpirationTextView;
    this.itemPaymentMethodCardHolderTextView = itemPaymentMethodCardHolderTextView;
    this.itemPaymentMethodCardIcon = itemPaymentMethodCardIcon;
    this.itemPaymentMethodCardNumberTextView = itemPaymentMethodCardNumberTextView;
    this.itemPaymentMethodRadio = itemPaymentMethodRadio;
    this.textsKeyline = textsKeyline;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCreditCardBinding inflate(LayoutInflater inflater) {
    // No parent is used, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  public static ItemCreditCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false takes layout params from the parent while still
    // returning the root view; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCreditCardBinding bind(View rootView) {
    // Tracks which id is being resolved; the throw below reads it to report the failing view.
    int id;
    // Example trace: with every child present except itemPaymentMethodRadio, the first six lookups
    // succeed, id is set to R.id.itemPaymentMethodRadio, the null check breaks out and the message
    // reports that id, and textsKeyline is never looked up.
    missingId: {
      id = R.id.iconsKeyline;
      Guideline iconsKeyline = ViewBindings.findChildViewById(rootView, id);
      if (iconsKeyline == null) {
        break missingId;
      }

      id = R.id.itemPaymentMethodCardDividerTextView;
      TextView itemPaymentMethodCardDividerTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodCardDividerTextView == null) {
        break missingId;
      }

      id = R.id.itemPaymentMethodCardExpirationTextView;
      TextView itemPaymentMethodCardExpirationTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodCardExpirationTextView == null) {
        break missingId;
      }

      id = R.id.itemPaymentMethodCardHolderTextView;
      TextView itemPaymentMethodCardHolderTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodCardHolderTextView == null) {
        break missingId;
      }

      id = R.id.itemPaymentMethodCardIcon;
      ImageView itemPaymentMethodCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodCardIcon == null) {
        break missingId;
      }

      id = R.id.itemPaymentMethodCardNumberTextView;
      TextView itemPaymentMethodCardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodCardNumberTextView == null) {
        break missingId;
      }

      id = R.id.itemPaymentMethodRadio;
      ImageView itemPaymentMethodRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodRadio == null) {
        break missingId;
      }

      id = R.id.textsKeyline;
      Guideline textsKeyline = ViewBindings.findChildViewById(rootView, id);
      if (textsKeyline == null) {
        break missingId;
      }

      // The unchecked cast requires a ConstraintLayout root; any other root type throws a
      // ClassCastException only after all eight children were found.
      return new ItemCreditCardBinding((ConstraintLayout) rootView, iconsKeyline,
          itemPaymentMethodCardDividerTextView, itemPaymentMethodCardExpirationTextView,
          itemPaymentMethodCardHolderTextView, itemPaymentMethodCardIcon,
          itemPaymentMethodCardNumberTextView, itemPaymentMethodRadio, textsKeyline);
    }
    // Reached only through a break, never by falling through, since the labeled block ends in a
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
