/*
 * Binds the order-cost layout: a receipt view, payment icon, name and title, a payment view, a
 * credit icon and payment line, and distance and time views. inflate attaches the layout's views
 * to a required parent and binds that parent, so getRoot returns it. bind looks up all nine views
 * in a fixed order, stopping at the first absent one and throwing with its resource name. The
 * constructor then stores the nine views in the same order as its parameters.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;
import com.ixbevex.coreui.views.ReceiptView;
import com.ixbevex.coreui.views.SplittedTextView;
import com.ixbevex.coreui.views.TabbyPaymentView;

import java.util.Objects;

public final class ViewOrderCostBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ReceiptView orderCostCostView;

  @NonNull
  public final ImageView orderCostPaymentIcon;

  @NonNull
  public final SplittedTextView orderCostPaymentName;

  @NonNull
  public final TextView orderCostPaymentTitle;

  @NonNull
  public final TabbyPaymentView orderCostTabbyPaymentView;

  @NonNull
  public final ImageView orderCostToYouCreditIcon;

  @NonNull
  public final SplittedTextView orderCostToYouCreditPayment;

  @NonNull
  public final SplittedTextView orderDistanceView;

  @NonNull
  public final SplittedTextView orderTimeView;

  /**
   * Four parameters are SplittedTextView and two are ImageView, so swapping same-typed arguments
   * compiles without error; the call in bind must follow this exact order.
   */
  private ViewOrderCostBinding(@NonNull View rootView, @NonNull ReceiptView orderCostCostView,
      @NonNull ImageView orderCostPaymentIcon, @NonNull SplittedTextView orderCostPaymentName,
      @NonNull TextView orderCostPaymentTitle,
      @NonNull TabbyPaymentView orderCostTabbyPaymentView,
      @NonNull ImageView orderCostToYouCreditIcon,
      @NonNull SplittedTextView orderCostToYouCreditPayment,
      @NonNull SplittedTextView orderDistanceView, @NonNull SplittedTextView orderTimeView) {
    this.rootView = rootView;
    this.orderCostCostView = orderCostCostView;
    this.orderCostPaymentIcon = orderCostPaymentIcon;
    this.orderCostPaymentName = orderCostPaymentName;
    this.orderCostPaymentTitle = orderCostPaymentTitle;
    this.orderCostTabbyPaymentView = orderCostTabbyPaymentView;
    this.orderCostToYouCreditIcon = orderCostToYouCreditIcon;
    this.orderCostToYouCreditPayment = orderCostToYouCreditPayment;
    this.orderDistanceView = orderDistanceView;
    this.orderTimeView = orderTimeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null: the layout's views are inflated into it, and bind then searches its
   * children for all nine ids.
   */
  @NonNull
  public static ViewOrderCostBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_cost, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderCostBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in sequence; if, say, the sixth id is missing, the five views already found
    // are discarded and only that sixth id is reported.
    missingId: {
      id = R.id.orderCostCostView;
      // Custom view types come back from the generic lookup unchecked, so a different class under
      // this id throws ClassCastException at this assignment.
      ReceiptView orderCostCostView = ViewBindings.findChildViewById(rootView, id);
      if (orderCostCostView == null) {
        break missingId;
      }

      id = R.id.orderCostPaymentIcon;
      ImageView orderCostPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderCostPaymentIcon == null) {
        break missingId;
      }

      id = R.id.orderCostPaymentName;
      // One of four SplittedTextView lookups; each has its own id, so they cannot be mixed up
      // here, only in the constructor call.
      SplittedTextView orderCostPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (orderCostPaymentName == null) {
        break missingId;
      }

      id = R.id.orderCostPaymentTitle;
      TextView orderCostPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderCostPaymentTitle == null) {
        break missingId;
      }

      id = R.id.orderCostTabbyPaymentView;
      TabbyPaymentView orderCostTabbyPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (orderCostTabbyPaymentView == null) {
        break missingId;
      }

      id = R.id.orderCostToYouCreditIcon;
      ImageView orderCostToYouCreditIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderCostToYouCreditIcon == null) {
        break missingId;
      }

      id = R.id.orderCostToYouCreditPayment;
      SplittedTextView orderCostToYouCreditPayment = ViewBindings.findChildViewById(rootView, id);
      if (orderCostToYouCreditPayment == null) {
        break missingId;
      }

      id = R.id.orderDistanceView;
      SplittedTextView orderDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (orderDistanceView == null) {
        break missingId;
      }

      id = R.id.orderTimeView;
      SplittedTextView orderTimeView = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeView == null) {
        break missingId;
      }

      // Reached only after all nine checks pass; arguments follow the constructor's parameter
      // order, which matters most for the same-typed ImageView and SplittedTextView fields.
      return new ViewOrderCostBinding((View) rootView, orderCostCostView, orderCostPaymentIcon,
          orderCostPaymentName, orderCostPaymentTitle, orderCostTabbyPaymentView,
          orderCostToYouCreditIcon, orderCostToYouCreditPayment, orderDistanceView, orderTimeView);
    }
    // id is the last one assigned before the break, so the message names the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
