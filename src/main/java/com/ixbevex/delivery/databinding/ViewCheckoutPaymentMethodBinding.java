/*
 * Holds typed references to the seven views of the view_checkout_payment_method layout, including
 * its text views, icon, warning view and two layout helpers. inflate adds the layout into a
 * required parent, which then becomes the root, and bind resolves every view under that root by
 * id. A binding exists only if all seven are found; otherwise bind throws with the first missing
 * id's name.
 */
package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.delivery.R;

public final class ViewCheckoutPaymentMethodBinding implements ViewBinding {
  private final View rootView;

  public final ImageView paymentIconImageView;

  /**
   * Barrier and Space are looked up like any other view, so removing either from the layout makes
   * bind throw.
   */
  public final Barrier paymentMethodBarrier;

  public final TextView paymentMethodSecondLineTextView;

  public final Space paymentMethodSpace;

  public final TextView paymentMethodTextView;

  public final TextView titleTextView;

  public final WarningView warningView;

  private ViewCheckoutPaymentMethodBinding(View rootView, ImageView paymentIconImageView,
      Barrier paymentMethodBarrier, TextView paymentMethodSecondLineTextView, Space paymentMethodSpace,
      TextView paymentMethodTextView, TextView titleTextView, WarningView warningView) {
    this.rootView = rootView;
    this.paymentIconImageView = paymentIconImageView;
    this.paymentMethodBarrier = paymentMethodBarrier;
    this.paymentMethodSecondLineTextView = paymentMethodSecondLineTextView;
    this.paymentMethodSpace = paymentMethodSpace;
    this.paymentMethodTextView = paymentMethodTextView;
    this.titleTextView = titleTextView;
    this.warningView = warningView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * This always adds the views to parent, so a null parent is rejected up front with a
   * NullPointerException.
   */
  public static ViewCheckoutPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_checkout_payment_method, parent);
    return bind(parent);
  }

  public static ViewCheckoutPaymentMethodBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written to the shared variable before its lookup. A null result breaks out
    // immediately, leaving id pointing at the missing view.
    missingId: {
      id = R.id.paymentIconImageView;
      ImageView paymentIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentIconImageView == null) {
        break missingId;
      }

      id = R.id.paymentMethodBarrier;
      Barrier paymentMethodBarrier = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBarrier == null) {
        break missingId;
      }

      id = R.id.paymentMethodSecondLineTextView;
      TextView paymentMethodSecondLineTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSecondLineTextView == null) {
        break missingId;
      }

      id = R.id.paymentMethodSpace;
      Space paymentMethodSpace = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSpace == null) {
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

      id = R.id.warningView;
      WarningView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      // All seven views are non-null at this point, so the constructor never receives null.
      return new ViewCheckoutPaymentMethodBinding(rootView, paymentIconImageView, paymentMethodBarrier,
          paymentMethodSecondLineTextView, paymentMethodSpace, paymentMethodTextView, titleTextView,
          warningView);
    }
    // For instance, a root lacking only warningView passes the first six checks and reports
    // warningView's resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
