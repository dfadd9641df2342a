/*
 * Binds an existing view tree whose root is a LinearLayout to four children: an ErrorView, a
 * PayNowWidget, a RecyclerView and a DeliveryAddressToolbarWidget. Only bind is offered, so the
 * caller inflates the layout and passes its root. Each child is looked up by id in turn, and the
 * first absent one makes bind throw with its resource name.
 */
package app.databinding;

import app.cart.component.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.widgets.ui.deliveryaddress.DeliveryAddressToolbarWidget;
import com.ixbevex.paynowcompose.interop.PayNowWidget;

public final class PayNowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final PayNowWidget payNowWidget;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DeliveryAddressToolbarWidget addressToolbar;

  private PayNowListBinding(@NonNull LinearLayout rootView, @NonNull ErrorView errorView,
      @NonNull PayNowWidget payNowWidget, @NonNull RecyclerView recyclerView,
      @NonNull DeliveryAddressToolbarWidget addressToolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.payNowWidget = payNowWidget;
    this.recyclerView = recyclerView;
    this.addressToolbar = addressToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's root LinearLayout, not one of its children: the children are
   * searched under it, and it is cast when the binding is built.
   */
  @NonNull
  public static PayNowListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.pay_now_widget;
      PayNowWidget payNowWidget = ViewBindings.findChildViewById(rootView, id);
      if (payNowWidget == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The DeliveryAddressToolbarWidget is found by the id toolbar, so the field name
      // addressToolbar and its id differ.
      id = R.id.toolbar;
      DeliveryAddressToolbarWidget addressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addressToolbar == null) {
        break missingId;
      }

      return new PayNowListBinding((LinearLayout) rootView, errorView, payNowWidget, recyclerView,
          addressToolbar);
    }
    // If error_view and toolbar are both missing, only error_view is reported, because the lookups
    // stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
