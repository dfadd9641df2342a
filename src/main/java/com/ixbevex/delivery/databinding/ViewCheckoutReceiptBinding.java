/*
 * Binds the two views of the checkout receipt section, a custom cost view and a title, to fields.
 * inflate inserts the layout into a required parent and binds that parent, so the parent becomes
 * the root. bind throws if either child is absent.
 */
package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ReceiptView;
import com.ixbevex.delivery.R;

import java.util.Objects;

public final class ViewCheckoutReceiptBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ReceiptView receiptCostView;

  @NonNull
  public final TextView titleTextView;

  private ViewCheckoutReceiptBinding(@NonNull View rootView,
      @NonNull ReceiptView receiptCostView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.receiptCostView = receiptCostView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_checkout_receipt, parent);
    return bind(parent);
  }

  /**
   * receiptCostView is checked before titleTextView, so if both are absent the message names
   * receiptCostView.
   */
  @NonNull
  public static ViewCheckoutReceiptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.receiptCostView;
      ReceiptView receiptCostView = ViewBindings.findChildViewById(rootView, id);
      if (receiptCostView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewCheckoutReceiptBinding(rootView, receiptCostView, titleTextView);
    }
    // getResourceName produces a readable name such as <package>:id/titleTextView for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
