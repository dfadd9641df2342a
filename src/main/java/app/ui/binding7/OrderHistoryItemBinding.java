/*
 * Gives typed access to one order history entry under a CardView root. The entry holds address,
 * driver, header, button, divider, person, price, products and status views. inflate builds the
 * tree from the history item layout and hands it to bind, which resolves the nine children by id
 * in a fixed order. The first child it cannot find raises a NullPointerException naming its id.
 * The entry reuses several ids from the order card, such as addresses, driver, header, person,
 * price and products. Lookups are scoped to the given root, so the same ids in both layouts do not
 * clash.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.order.OrderDriverView;
import com.ixbevex.coreui.views.order.OrderHeaderView;
import com.ixbevex.orders.ui.views.OrderAddressesView;
import com.ixbevex.orders.ui.views.OrderHistoryItemButtonsView;
import com.ixbevex.orders.ui.views.OrderPersonView;
import com.ixbevex.orders.ui.views.OrderPriceView;
import com.ixbevex.orders.ui.views.OrderProductsView;
import com.ixbevex.orders.ui.views.OrderStatusView;


public final class OrderHistoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final OrderAddressesView addressesView;

  @NonNull
  public final OrderDriverView driverView;

  @NonNull
  public final OrderHeaderView headerView;

  @NonNull
  public final OrderHistoryItemButtonsView buttonsView;

  /**
   * Typed only as View, because bind checks that the divider exists but nothing more specific.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final OrderPersonView personView;

  @NonNull
  public final OrderPriceView priceView;

  @NonNull
  public final OrderProductsView productsView;

  @NonNull
  public final OrderStatusView statusView;

  /**
   * Private; reached only from bind, after all nine lookups have returned non-null.
   */
  private OrderHistoryItemBinding(@NonNull CardView rootView,
      @NonNull OrderAddressesView addressesView, @NonNull OrderDriverView driverView,
      @NonNull OrderHeaderView headerView, @NonNull OrderHistoryItemButtonsView buttonsView,
      @NonNull View dividerView, @NonNull OrderPersonView personView,
      @NonNull OrderPriceView priceView, @NonNull OrderProductsView productsView,
      @NonNull OrderStatusView statusView) {
    this.rootView = rootView;
    this.addressesView = addressesView;
    this.driverView = driverView;
    this.headerView = headerView;
    this.buttonsView = buttonsView;
    this.dividerView = dividerView;
    this.personView = personView;
    this.priceView = priceView;
    this.productsView = productsView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here; it is added to only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.order_history_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view leaves the block with its id, which is reported below.
    missingId: {
      // The order of these blocks sets which id is reported when more than one is missing;
      // reordering them changes the error message but not which layouts bind.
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

      id = R.id.viewIdHeader;
      OrderHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.viewIdButtons;
      OrderHistoryItemButtonsView buttonsView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsView == null) {
        break missingId;
      }

      id = R.id.viewIdDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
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

      id = R.id.viewIdStatus;
      OrderStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The cast happens only after every child is found; a root that is not a CardView throws
      // ClassCastException instead of the missing-id error.
      return new OrderHistoryItemBinding((CardView) rootView, addressesView, driverView, headerView,
          buttonsView, dividerView, personView, priceView, productsView, statusView);
    }
    // Example: if the first four children resolve but the divider does not, id is
    // R.id.viewIdDivider when the block exits, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
