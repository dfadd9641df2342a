/*
 * Binds the item_pay_now_order layout, one order row. The row holds the merchant name and cost, a
 * payment method icon and label tied to a constraint Group, a receipt image and a RadioButton for
 * selection. inflate builds the row, and bind resolves seven children by id, failing at the first
 * one absent, then stores them with the ConstraintLayout root. All fields are final, so each
 * binding stays tied to the views it was built with.
 */
package com.ixbevex.paynow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.paynow.R;

public final class ItemPayNowOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView merchantNameTextView;

  @NonNull
  public final TextView orderCostTextView;

  @NonNull
  public final ImageView paymentIconImageView;

  /**
   * A Group applies its visibility to the views it references, so one change here can show or hide
   * all of them together; bind still requires the Group itself to be present.
   */
  @NonNull
  public final Group paymentMethodGroup;

  @NonNull
  public final TextView paymentMethodTextView;

  @NonNull
  public final ImageView receiptImageView;

  /**
   * The binding only locates this control; it attaches no listener and sets no checked state.
   */
  @NonNull
  public final RadioButton selectRadioButton;

  private ItemPayNowOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView merchantNameTextView, @NonNull TextView orderCostTextView,
      @NonNull ImageView paymentIconImageView, @NonNull Group paymentMethodGroup,
      @NonNull TextView paymentMethodTextView, @NonNull ImageView receiptImageView,
      @NonNull RadioButton selectRadioButton) {
    this.rootView = rootView;
    this.merchantNameTextView = merchantNameTextView;
    this.orderCostTextView = orderCostTextView;
    this.paymentIconImageView = paymentIconImageView;
    this.paymentMethodGroup = paymentMethodGroup;
    this.paymentMethodTextView = paymentMethodTextView;
    this.receiptImageView = receiptImageView;
    this.selectRadioButton = selectRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater creates no layout params for the root, so the root's layout_
   * attributes from the XML are not applied.
   */
  @NonNull
  public static ItemPayNowOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayNowOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached; an attachToParent of true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_pay_now_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayNowOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // If the layout lacked both paymentIconImageView and selectRadioButton, the block exits at the
    // third lookup and the message names only paymentIconImageView; the later lookups never run.
    missingId: {
      id = R.id.merchantNameTextView;
      TextView merchantNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameTextView == null) {
        break missingId;
      }

      id = R.id.orderCostTextView;
      TextView orderCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderCostTextView == null) {
        break missingId;
      }

      id = R.id.paymentIconImageView;
      ImageView paymentIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentIconImageView == null) {
        break missingId;
      }

      id = R.id.paymentMethodGroup;
      Group paymentMethodGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGroup == null) {
        break missingId;
      }

      id = R.id.paymentMethodTextView;
      TextView paymentMethodTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTextView == null) {
        break missingId;
      }

      id = R.id.receiptImageView;
      ImageView receiptImageView = ViewBindings.findChildViewById(rootView, id);
      if (receiptImageView == null) {
        break missingId;
      }

      id = R.id.selectRadioButton;
      RadioButton selectRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (selectRadioButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; every view passed here is already known to be
      // non-null, which matches the @NonNull fields.
      return new ItemPayNowOrderBinding((ConstraintLayout) rootView, merchantNameTextView,
          orderCostTextView, paymentIconImageView, paymentMethodGroup, paymentMethodTextView,
          receiptImageView, selectRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
