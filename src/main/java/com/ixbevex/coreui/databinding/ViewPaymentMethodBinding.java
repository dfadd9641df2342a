/*
 * Gives typed access to the five views that the view_payment_method layout places inside a
 * caller-supplied parent. inflate adds the layout's children to that parent and then hands the
 * parent to bind. bind looks up each child by id in a fixed order, then either builds the binding
 * or throws, naming the first id it could not find. Because the parent is reused as the root,
 * getRoot returns the container the caller passed in.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;

import java.util.Objects;

public final class ViewPaymentMethodBinding implements ViewBinding {
  /**
   * This is the view given to bind; through inflate it is the caller's parent itself, not a
   * freshly inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView paymentMethodBalanceTextView;

  @NonNull
  public final TextView paymentMethodTextView;

  @NonNull
  public final TextView titleTextView;

  private ViewPaymentMethodBinding(@NonNull View rootView, @NonNull Guideline guideline,
      @NonNull ImageView imageView, @NonNull TextView paymentMethodBalanceTextView,
      @NonNull TextView paymentMethodTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageView = imageView;
    this.paymentMethodBalanceTextView = paymentMethodBalanceTextView;
    this.paymentMethodTextView = paymentMethodTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent". The two-argument LayoutInflater.inflate
    // attaches to a non-null parent, so the inflated children end up under parent, where bind
    // searches for them.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_payment_method, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPaymentMethodBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // A null lookup breaks out of this labeled block, which skips the remaining lookups and the
    // constructor. The code after the block therefore runs only on failure. For example, if
    // imageView is absent, id is left at R.id.imageView and the three text views are never looked
    // up.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.paymentMethodBalanceTextView;
      TextView paymentMethodBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBalanceTextView == null) {
        break missingId;
      }

      id = R.id.paymentMethodTextView;
      TextView paymentMethodTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewPaymentMethodBinding(rootView, guideline, imageView,
          paymentMethodBalanceTextView, paymentMethodTextView, titleTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
