/*
 * Binds the cash payment list item: a ConstraintLayout root holding three guidelines, a card icon,
 * a radio image, a title and a warning view. The two inflate overloads inflate the item layout and
 * call bind. bind resolves all seven children by id in a fixed order and either returns a complete
 * binding or throws a NullPointerException naming the first id it cannot find.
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

import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.paymentmethods.R;

public final class ItemCashBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline iconsKeyline;

  public final ImageView itemPaymentMethodCardIcon;

  public final ImageView itemPaymentMethodCashRadio;

  public final Guideline textsKeyline;

  public final TextView titleTextView;

  public final Guideline walletUpperKeyline;

  public final WarningView warningTextView;

  private ItemCashBinding(ConstraintLayout rootView, Guideline iconsKeyline,
      ImageView itemPaymentMethodCardIcon,
      ImageView itemPaymentMethodCashRadio, Guideline textsKeyline,
      TextView titleTextView, Guideline walletUpperKeyline,
      WarningView warningTextView) {
    this.rootView = rootView;
    this.iconsKeyline = iconsKeyline;
    this.itemPaymentMethodCardIcon = itemPaymentMethodCardIcon;
    this.itemPaymentMethodCashRadio = itemPaymentMethodCashRadio;
    this.textsKeyline = textsKeyline;
    this.titleTextView = titleTextView;
    this.walletUpperKeyline = walletUpperKeyline;
    this.warningTextView = warningTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCashBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the inflated root itself;
    // attachment, when asked for, happens afterwards through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCashBinding bind(View rootView) {
    // Updated before every lookup, so its value at a break identifies the view that was not found.
    int id;
    // Each null check breaks to the throw below; the return is reached only when all seven lookups
    // succeed. Example: if titleTextView is absent, the four views found before it are discarded
    // and the exception names titleTextView.
    missingId: {
      id = R.id.iconsKeyline;
      Guideline iconsKeyline = ViewBindings.findChildViewById(rootView, id);
      if (iconsKeyline == null) {
        break missingId;
      }

      id = R.id.itemPaymentMethodCardIcon;
      ImageView itemPaymentMethodCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodCardIcon == null) {
        break missingId;
      }

      id = R.id.itemPaymentMethodCashRadio;
      ImageView itemPaymentMethodCashRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodCashRadio == null) {
        break missingId;
      }

      id = R.id.textsKeyline;
      Guideline textsKeyline = ViewBindings.findChildViewById(rootView, id);
      if (textsKeyline == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.walletUpperKeyline;
      Guideline walletUpperKeyline = ViewBindings.findChildViewById(rootView, id);
      if (walletUpperKeyline == null) {
        break missingId;
      }

      id = R.id.warningTextView;
      WarningView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; any other root type throws a
      // ClassCastException here, after all the children were found.
      return new ItemCashBinding((ConstraintLayout) rootView, iconsKeyline, itemPaymentMethodCardIcon,
          itemPaymentMethodCashRadio, textsKeyline, titleTextView, walletUpperKeyline,
          warningTextView);
    }
    // getResourceName maps the int id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
