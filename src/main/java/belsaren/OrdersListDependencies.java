/*
 * Lists four objects an orders-list component obtains from outside: navigator, date formatter,
 * state holder and navigation handler.
 */
package belsaren;

import app.core.args.Navigator;
import coordinator.NavigationHandler;
import app.payment5.StateHolder;
import app.ui.DateFormatter;

public interface OrdersListDependencies {
    Navigator getOrderListView();

    DateFormatter getOrderListState();

    StateHolder getOrderListModel();

    NavigationHandler getNavigationHandler();
}
