/*
 * Holds typed references to the eight views of the view_checkout_place_order_view layout,
 * including the place-order button, the total texts and a warning view. inflate adds the layout
 * into a required parent that serves as the root, and bind looks each view up under that root in
 * field order. Only a root containing all eight ids yields a binding; a missing one makes bind
 * throw a NullPointerException naming the first absent id.
 */
package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.delivery.R;

public final class ViewCheckoutPlaceOrderViewBinding implements ViewBinding {
  private final View rootView;

  public final TextView itemsAvailableTextView;

  public final TextView itemsTextView;

  public final TextView itemsUnavailableTextView;

  public final TextView orderTotalTextView;

  /**
   * The only Button in this binding; the view found under this id must be a Button or a subclass,
   * since the lookup result is assigned to this type.
   */
  public final Button placeOrderButton;

  public final TextView promoAppliedTextView;

  public final TextView totalTextView;

  public final WarningView warningView;

  private ViewCheckoutPlaceOrderViewBinding(View rootView, TextView itemsAvailableTextView,
      TextView itemsTextView, TextView itemsUnavailableTextView, TextView orderTotalTextView,
      Button placeOrderButton, TextView promoAppliedTextView, TextView totalTextView,
      WarningView warningView) {
    this.rootView = rootView;
    this.itemsAvailableTextView = itemsAvailableTextView;
    this.itemsTextView = itemsTextView;
    this.itemsUnavailableTextView = itemsUnavailableTextView;
    this.orderTotalTextView = orderTotalTextView;
    this.placeOrderButton = placeOrderButton;
    this.promoAppliedTextView = promoAppliedTextView;
    this.totalTextView = totalTextView;
    this.warningView = warningView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewCheckoutPlaceOrderViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked before inflating because the views are added to parent, and parent is passed on to
    // bind as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_checkout_place_order_view, parent);
    return bind(parent);
  }

  public static ViewCheckoutPlaceOrderViewBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first null, so the error message always names
    // just one id even when several views are absent.
    missingId: {
      id = R.id.itemsAvailableTextView;
      TextView itemsAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemsAvailableTextView == null) {
        break missingId;
      }

      id = R.id.itemsTextView;
      TextView itemsTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemsTextView == null) {
        break missingId;
      }

      id = R.id.itemsUnavailableTextView;
      TextView itemsUnavailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemsUnavailableTextView == null) {
        break missingId;
      }

      id = R.id.orderTotalTextView;
      TextView orderTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalTextView == null) {
        break missingId;
      }

      id = R.id.placeOrderButton;
      Button placeOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderButton == null) {
        break missingId;
      }

      id = R.id.promoAppliedTextView;
      TextView promoAppliedTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoAppliedTextView == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      id = R.id.warningView;
      WarningView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      // The eight views are passed in declaration order. Several are TextViews, so swapping two
      // arguments here would still compile but bind the wrong views.
      return new ViewCheckoutPlaceOrderViewBinding(rootView, itemsAvailableTextView, itemsTextView,
          itemsUnavailableTextView, orderTotalTextView, placeOrderButton, promoAppliedTextView,
          totalTextView, warningView);
    }
    // For example, a root missing only promoAppliedTextView passes five checks first and reports
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
