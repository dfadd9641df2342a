/*
 * Binds the item_price_block layout, a CardView wrapping a ReceiptView and a PromoCodeView, and
 * exposes both as public final fields. inflate builds the tree and then delegates to bind. bind
 * finds the two children in order and throws a NullPointerException naming the first missing id.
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

import com.ixbevex.coreui.views.PromoCodeView;
import com.ixbevex.coreui.views.ReceiptView;
import com.ixbevex.courier.R;

public final class ItemPriceBlockBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ReceiptView courierCostView;

  @NonNull
  public final PromoCodeView courierPromoCodeView;

  private ItemPriceBlockBinding(@NonNull CardView rootView,
      @NonNull ReceiptView courierCostView, @NonNull PromoCodeView courierPromoCodeView) {
    this.rootView = rootView;
    this.courierCostView = courierCostView;
    this.courierPromoCodeView = courierPromoCodeView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by an explicit addView after inflation, so a true value with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.item_price_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceBlockBinding bind(@NonNull View rootView) {
    // id holds the first child id that could not be found, for the error message.
    int id;
    // courierCostView is searched first, so if both children are missing the message names only
    // courierCostView.
    missingId: {
      id = R.id.courierCostView;
      ReceiptView courierCostView = ViewBindings.findChildViewById(rootView, id);
      if (courierCostView == null) {
        break missingId;
      }

      id = R.id.courierPromoCodeView;
      PromoCodeView courierPromoCodeView = ViewBindings.findChildViewById(rootView, id);
      if (courierPromoCodeView == null) {
        break missingId;
      }

      // The CardView cast ties this binding to the layout's current root type; changing the root
      // type without changing this code throws ClassCastException.
      return new ItemPriceBlockBinding((CardView) rootView, courierCostView, courierPromoCodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
