/*
 * Gives typed access to the six views that the view_receipt layout places inside a caller-supplied
 * parent. These include a Group, a header, two LinearLayouts and two custom views from this
 * module. inflate adds the layout's children to the parent and passes the parent to bind. bind
 * finds each child by id in a fixed order and builds the binding only if all are present;
 * otherwise it throws, naming the first missing id. The parent also serves as the root returned by
 * getRoot.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;
import com.ixbevex.coreui.views.TabbyPaymentView;
import com.ixbevex.coreui.views.WarningView;

import java.util.Objects;

public final class ViewReceiptBinding implements ViewBinding {
  /**
   * Through inflate this is the caller's parent; through bind it is whatever view was searched.
   */
  @NonNull
  private final View rootView;

  /**
   * A constraint Group is bound like an ordinary child, so the layout must give it this id.
   */
  @NonNull
  public final Group paymentMethodsGroup;

  @NonNull
  public final TextView paymentMethodsHeader;

  @NonNull
  public final LinearLayout paymentMethodsLinearLayout;

  @NonNull
  public final LinearLayout receiptLinearLayout;

  @NonNull
  public final TabbyPaymentView tabbyPaymentView;

  @NonNull
  public final WarningView warningView;

  private ViewReceiptBinding(@NonNull View rootView, @NonNull Group paymentMethodsGroup,
      @NonNull TextView paymentMethodsHeader, @NonNull LinearLayout paymentMethodsLinearLayout,
      @NonNull LinearLayout receiptLinearLayout, @NonNull TabbyPaymentView tabbyPaymentView,
      @NonNull WarningView warningView) {
    this.rootView = rootView;
    this.paymentMethodsGroup = paymentMethodsGroup;
    this.paymentMethodsHeader = paymentMethodsHeader;
    this.paymentMethodsLinearLayout = paymentMethodsLinearLayout;
    this.receiptLinearLayout = receiptLinearLayout;
    this.tabbyPaymentView = tabbyPaymentView;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected first with the message "parent". The two-argument inflate attaches
    // the inflated children to the non-null parent, and that is where bind looks for them.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_receipt, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewReceiptBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Each missing view breaks out of this labeled block, so the throw below runs only on failure
    // and reports the id tried last. If receiptLinearLayout is absent, for instance,
    // tabbyPaymentView and warningView are never looked up.
    missingId: {
      id = R.id.paymentMethodsGroup;
      Group paymentMethodsGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsGroup == null) {
        break missingId;
      }

      id = R.id.paymentMethodsHeader;
      TextView paymentMethodsHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsHeader == null) {
        break missingId;
      }

      id = R.id.paymentMethodsLinearLayout;
      LinearLayout paymentMethodsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsLinearLayout == null) {
        break missingId;
      }

      id = R.id.receiptLinearLayout;
      LinearLayout receiptLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptLinearLayout == null) {
        break missingId;
      }

      id = R.id.tabbyPaymentView;
      // The result is cast to TabbyPaymentView on assignment, so the layout must use that class,
      // or a subclass, for this id. Otherwise a ClassCastException is thrown here.
      TabbyPaymentView tabbyPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyPaymentView == null) {
        break missingId;
      }

      id = R.id.warningView;
      WarningView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      return new ViewReceiptBinding(rootView, paymentMethodsGroup, paymentMethodsHeader,
          paymentMethodsLinearLayout, receiptLinearLayout, tabbyPaymentView, warningView);
    }
    // getResourceName maps the failing numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
