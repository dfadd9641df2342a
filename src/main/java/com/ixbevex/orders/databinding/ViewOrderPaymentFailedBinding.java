/*
 * Binds the payment-failed layout, which has a single required child, errorTextView, to a typed
 * field. inflate attaches the layout to the given parent and binds that parent as the root. bind
 * throws a NullPointerException naming the ID when the text view is absent.
 */
package com.ixbevex.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.orders.R;

import java.util.Objects;

public final class ViewOrderPaymentFailedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView errorTextView;

  private ViewOrderPaymentFailedBinding(@NonNull View rootView,
      @NonNull AppCompatTextView errorTextView) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_payment_failed, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderPaymentFailedBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block either returns the binding or falls through to the
    // error with id set to errorTextView.
    missingId: {
      id = R.id.errorTextView;
      AppCompatTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      return new ViewOrderPaymentFailedBinding(rootView, errorTextView);
    }
    // The numeric ID is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
