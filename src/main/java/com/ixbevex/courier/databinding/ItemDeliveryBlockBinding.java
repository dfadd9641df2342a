/*
 * Binds the delivery block card layout to typed fields for two delivery point views, a payment
 * method view, two warning views and a delivery time view. The root is a CardView, and both
 * inflate overloads hand their result to bind. bind looks the six children up in a fixed order,
 * stops at the first absent one and throws with its resource name; only when all six are found
 * does it call the private constructor.
 */
package com.ixbevex.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.card.DeliveryTimeView;
import com.ixbevex.coreui.views.PaymentMethodView;
import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.courier.R;
import com.ixbevex.courier.ui.views.DeliveryPointView;

public final class ItemDeliveryBlockBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Shares its type with deliveryPickUpPointView; only the layout ID tells the two apart.
   */
  @NonNull
  public final DeliveryPointView deliveryDropOffPointView;

  @NonNull
  public final PaymentMethodView deliveryPaymentMethodView;

  /**
   * Same type as deliveryPaymentWithdrawInfoView; the two are distinct views told apart only by
   * ID.
   */
  @NonNull
  public final WarningView deliveryPaymentNoCashView;

  @NonNull
  public final WarningView deliveryPaymentWithdrawInfoView;

  @NonNull
  public final DeliveryPointView deliveryPickUpPointView;

  @NonNull
  public final DeliveryTimeView deliveryTimeView;

  /**
   * Two pairs of parameters share a type (the point views and the warning views), so swapped
   * arguments would compile; the order here must stay in step with the call in bind.
   */
  private ItemDeliveryBlockBinding(@NonNull CardView rootView,
      @NonNull DeliveryPointView deliveryDropOffPointView,
      @NonNull PaymentMethodView deliveryPaymentMethodView,
      @NonNull WarningView deliveryPaymentNoCashView,
      @NonNull WarningView deliveryPaymentWithdrawInfoView,
      @NonNull DeliveryPointView deliveryPickUpPointView,
      @NonNull DeliveryTimeView deliveryTimeView) {
    this.rootView = rootView;
    this.deliveryDropOffPointView = deliveryDropOffPointView;
    this.deliveryPaymentMethodView = deliveryPaymentMethodView;
    this.deliveryPaymentNoCashView = deliveryPaymentNoCashView;
    this.deliveryPaymentWithdrawInfoView = deliveryPaymentWithdrawInfoView;
    this.deliveryPickUpPointView = deliveryPickUpPointView;
    this.deliveryTimeView = deliveryTimeView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached inflation with no parent; the caller places the card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout parameters; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_delivery_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryBlockBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: drop-off point, payment method, the two warnings, pick-up point, then time.
    // If the drop-off and pick-up points are both absent, the drop-off ID is reported because it
    // comes first.
    missingId: {
      id = R.id.deliveryDropOffPointView;
      // The lookup result is cast to the declared type on assignment, so a view with the right ID
      // but the wrong class throws ClassCastException instead of the missing-view error.
      DeliveryPointView deliveryDropOffPointView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDropOffPointView == null) {
        break missingId;
      }

      id = R.id.deliveryPaymentMethodView;
      PaymentMethodView deliveryPaymentMethodView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPaymentMethodView == null) {
        break missingId;
      }

      id = R.id.deliveryPaymentNoCashView;
      WarningView deliveryPaymentNoCashView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPaymentNoCashView == null) {
        break missingId;
      }

      id = R.id.deliveryPaymentWithdrawInfoView;
      WarningView deliveryPaymentWithdrawInfoView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPaymentWithdrawInfoView == null) {
        break missingId;
      }

      id = R.id.deliveryPickUpPointView;
      DeliveryPointView deliveryPickUpPointView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPickUpPointView == null) {
        break missingId;
      }

      id = R.id.deliveryTimeView;
      DeliveryTimeView deliveryTimeView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeView == null) {
        break missingId;
      }

      // Arguments mirror the constructor order; keep the drop-off and pick-up views in their own
      // slots, since both have the same type.
      return new ItemDeliveryBlockBinding((CardView) rootView, deliveryDropOffPointView,
          deliveryPaymentMethodView, deliveryPaymentNoCashView, deliveryPaymentWithdrawInfoView,
          deliveryPickUpPointView, deliveryTimeView);
    }
    // id still holds the ID whose lookup returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
