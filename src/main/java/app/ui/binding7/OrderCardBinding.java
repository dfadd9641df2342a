/*
 * Gives typed access to the ten child views of the order card layout under a CardView root. The
 * children are a header, addresses, driver, ETA, payment-failed, person, price, products and
 * progress view, plus a ComposeView. inflate builds the tree from the layout and hands it to bind,
 * which looks up the children one by one in a fixed order. The first child it cannot find stops
 * the lookup and raises a NullPointerException that names that id. Each binding holds final
 * references to one inflated card and does not change them.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.order.OrderDriverView;
import com.ixbevex.coreui.views.order.OrderHeaderView;
import com.ixbevex.orders.ui.views.OrderAddressesView;
import com.ixbevex.orders.ui.views.OrderEtaView;
import com.ixbevex.orders.ui.views.OrderPaymentFailedView;
import com.ixbevex.orders.ui.views.OrderPersonView;
import com.ixbevex.orders.ui.views.OrderPriceView;
import com.ixbevex.orders.ui.views.OrderProductsView;
import com.ixbevex.orders.ui.views.OrderProgressView;


public final class OrderCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final OrderAddressesView addressesView;

  @NonNull
  public final OrderDriverView driverView;

  @NonNull
  public final OrderEtaView etaView;

  @NonNull
  public final OrderHeaderView headerView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final OrderPaymentFailedView paymentFailedView;

  @NonNull
  public final OrderPersonView personView;

  @NonNull
  public final OrderPriceView priceView;

  @NonNull
  public final OrderProductsView productsView;

  @NonNull
  public final OrderProgressView progressView;

  private OrderCardBinding(@NonNull CardView rootView, @NonNull OrderAddressesView addressesView,
      @NonNull OrderDriverView driverView, @NonNull OrderEtaView etaView,
      @NonNull OrderHeaderView headerView, @NonNull ComposeView composeView,
      @NonNull OrderPaymentFailedView paymentFailedView, @NonNull OrderPersonView personView,
      @NonNull OrderPriceView priceView, @NonNull OrderProductsView productsView,
      @NonNull OrderProgressView progressView) {
    this.rootView = rootView;
    this.addressesView = addressesView;
    this.driverView = driverView;
    this.etaView = etaView;
    this.headerView = headerView;
    this.composeView = composeView;
    this.paymentFailedView = paymentFailedView;
    this.personView = personView;
    this.priceView = priceView;
    this.productsView = productsView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Narrows the ViewBinding return type to CardView, so callers can use card methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static OrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the card is attached by hand when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.order_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCardBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still names the view that was missing.
    int id;
    // Any missing child view leaves the block with its id, which is reported below.
    missingId: {
      // The lookups run in this order, so when several ids are absent, only the first one in this
      // sequence is reported.
      id = R.id.viewIdAddresses;
      OrderAddressesView addressesView = ViewBindings.findChildViewById(rootView, id);
      if (addressesView == null) {
        break missingId;
      }

      id = R.id.viewIdOrderDriver;
      OrderDriverView driverView = ViewBindings.findChildViewById(rootView, id);
      if (driverView == null) {
        break missingId;
      }

      id = R.id.viewIdEta;
      OrderEtaView etaView = ViewBindings.findChildViewById(rootView, id);
      if (etaView == null) {
        break missingId;
      }

      id = R.id.viewIdHeader;
      OrderHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.viewIdCompose;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.viewIdPaymentFailed;
      OrderPaymentFailedView paymentFailedView = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedView == null) {
        break missingId;
      }

      id = R.id.viewIdPerson;
      OrderPersonView personView = ViewBindings.findChildViewById(rootView, id);
      if (personView == null) {
        break missingId;
      }

      id = R.id.viewIdPrice;
      OrderPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.viewIdProducts;
      OrderProductsView productsView = ViewBindings.findChildViewById(rootView, id);
      if (productsView == null) {
        break missingId;
      }

      id = R.id.viewIdOrderProgress;
      OrderProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found; a root that is not a CardView
      // throws ClassCastException here.
      return new OrderCardBinding((CardView) rootView, addressesView, driverView, etaView,
          headerView, composeView, paymentFailedView, personView, priceView, productsView,
          progressView);
    }
    // Example: if addresses, driver and ETA resolve but the header does not, id is
    // R.id.viewIdHeader and getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
