/*
 * Binds the view_item_credit_card_short layout for callers that show a saved payment card in short
 * form. inflate builds the tree from that layout and passes it to bind. bind looks up four
 * TextViews and one ImageView in field order. It then uses the ConstraintLayout root both as
 * getRoot and as itemPaymentMethodLayout. Binding fails with a NullPointerException naming the
 * first child it cannot find.
 */
package com.ixbevex.toyou.android.databinding;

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

import com.ixbevex.toyou.android.R;

public final class ViewItemCreditCardShortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemPaymentMethodCardDividerTextView;

  @NonNull
  public final TextView itemPaymentMethodCardExpirationTextView;

  @NonNull
  public final TextView itemPaymentMethodCardHolderTextView;

  @NonNull
  public final ImageView itemPaymentMethodCardIcon;

  @NonNull
  public final TextView itemPaymentMethodCardNumberTextView;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind assigns it from the root by
   * cast.
   */
  @NonNull
  public final ConstraintLayout itemPaymentMethodLayout;

  private ViewItemCreditCardShortBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemPaymentMethodCardDividerTextView,
      @NonNull TextView itemPaymentMethodCardExpirationTextView,
      @NonNull TextView itemPaymentMethodCardHolderTextView,
      @NonNull ImageView itemPaymentMethodCardIcon,
      @NonNull TextView itemPaymentMethodCardNumberTextView,
      @NonNull ConstraintLayout itemPaymentMethodLayout) {
    this.rootView = rootView;
    this.itemPaymentMethodCardDividerTextView = itemPaymentMethodCardDividerTextView;
    this.itemPaymentMethodCardExpirationTextView = itemPaymentMethodCardExpirationTextView;
    this.itemPaymentMethodCardHolderTextView = itemPaymentMethodCardHolderTextView;
    this.itemPaymentMethodCardIcon = itemPaymentMethodCardIcon;
    this.itemPaymentMethodCardNumberTextView = itemPaymentMethodCardNumberTextView;
    this.itemPaymentMethodLayout = itemPaymentMethodLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemCreditCardShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemCreditCardShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned, not the parent, and is added to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_item_credit_card_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing child in the order divider, expiration, holder, icon, number; the
   * root casts run only after all five are found.
   */
  @NonNull
  public static ViewItemCreditCardShortBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported by name.
    int id;
    missingId: {
      id = com.ixbevex.android.apps.toyou.R.id.itemPaymentMethodCardDividerTextView;
      TextView itemPaymentMethodCardDividerTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodCardDividerTextView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.itemPaymentMethodCardExpirationTextView;
      TextView itemPaymentMethodCardExpirationTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodCardExpirationTextView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.itemPaymentMethodCardHolderTextView;
      TextView itemPaymentMethodCardHolderTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodCardHolderTextView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.itemPaymentMethodCardIcon;
      // The icon is the only ImageView; a view with this id but another class fails the implicit
      // assignment cast.
      ImageView itemPaymentMethodCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodCardIcon == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.itemPaymentMethodCardNumberTextView;
      TextView itemPaymentMethodCardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodCardNumberTextView == null) {
        break missingId;
      }

      // Taken from the root by cast because findChildViewById searches only the root's children;
      // if the root is not a ConstraintLayout, this line throws ClassCastException.
      ConstraintLayout itemPaymentMethodLayout = (ConstraintLayout) rootView;

      // The same root object is passed twice: once as rootView and once as
      // itemPaymentMethodLayout.
      return new ViewItemCreditCardShortBinding((ConstraintLayout) rootView,
          itemPaymentMethodCardDividerTextView, itemPaymentMethodCardExpirationTextView,
          itemPaymentMethodCardHolderTextView, itemPaymentMethodCardIcon,
          itemPaymentMethodCardNumberTextView, itemPaymentMethodLayout);
    }
    // Example: if only itemPaymentMethodCardHolderTextView is absent, the divider and expiration
    // lookups succeed, the icon and number are never checked, and the message names the holder id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
