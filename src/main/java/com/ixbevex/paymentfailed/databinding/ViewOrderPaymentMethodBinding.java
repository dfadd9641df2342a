/*
 * Binds the six views of the order payment method layout: card holder name, expiration date,
 * delimiter, image, label and edit button. inflate() adds the layout's content straight into a
 * required parent and binds against that parent, so the binding's root is the caller's own
 * ViewGroup. bind() checks each ID in a fixed order and throws on the first one that is absent.
 */
package com.ixbevex.paymentfailed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.paymentfailed.R;

public final class ViewOrderPaymentMethodBinding implements ViewBinding {
  /**
   * Typed as plain View, and bind() does not cast it, so any view class can serve as the root;
   * after inflate() it is the parent that was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView paymentMethodCardHolderName;

  @NonNull
  public final TextView paymentMethodDelimiter;

  @NonNull
  public final FrameLayout paymentMethodEditButton;

  @NonNull
  public final TextView paymentMethodExpirationDate;

  @NonNull
  public final ImageView paymentMethodImageView;

  @NonNull
  public final TextView paymentMethodLabel;

  private ViewOrderPaymentMethodBinding(@NonNull View rootView,
      @NonNull TextView paymentMethodCardHolderName, @NonNull TextView paymentMethodDelimiter,
      @NonNull FrameLayout paymentMethodEditButton, @NonNull TextView paymentMethodExpirationDate,
      @NonNull ImageView paymentMethodImageView, @NonNull TextView paymentMethodLabel) {
    this.rootView = rootView;
    this.paymentMethodCardHolderName = paymentMethodCardHolderName;
    this.paymentMethodDelimiter = paymentMethodDelimiter;
    this.paymentMethodEditButton = paymentMethodEditButton;
    this.paymentMethodExpirationDate = paymentMethodExpirationDate;
    this.paymentMethodImageView = paymentMethodImageView;
    this.paymentMethodLabel = paymentMethodLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException naming "parent", because the layout has nowhere else
    // to go and bind() would have no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the layout's views
    // become descendants of parent and the return value is not needed.
    inflater.inflate(R.layout.view_order_payment_method, parent);
    // bind() receives parent rather than a separate layout root, so all six lookups search under
    // the caller's container.
    return bind(parent);
  }

  @NonNull
  public static ViewOrderPaymentMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Exits early on the first missing ID with id left at that value; a binding is returned only
    // when all six lookups succeed.
    missingId: {
      id = R.id.paymentMethodCardHolderName;
      TextView paymentMethodCardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCardHolderName == null) {
        break missingId;
      }

      id = R.id.paymentMethodDelimiter;
      TextView paymentMethodDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDelimiter == null) {
        break missingId;
      }

      id = R.id.paymentMethodEditButton;
      FrameLayout paymentMethodEditButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodEditButton == null) {
        break missingId;
      }

      id = R.id.paymentMethodExpirationDate;
      TextView paymentMethodExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodExpirationDate == null) {
        break missingId;
      }

      id = R.id.paymentMethodImageView;
      ImageView paymentMethodImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodImageView == null) {
        break missingId;
      }

      id = R.id.paymentMethodLabel;
      TextView paymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLabel == null) {
        break missingId;
      }

      return new ViewOrderPaymentMethodBinding(rootView, paymentMethodCardHolderName,
          paymentMethodDelimiter, paymentMethodEditButton, paymentMethodExpirationDate,
          paymentMethodImageView, paymentMethodLabel);
    }
    // For example, a layout lacking paymentMethodLabel passes the first five checks and breaks at
    // the sixth, and the message names that ID in package:id/paymentMethodLabel form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
