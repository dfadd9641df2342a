/*
 * Static setters write injected values straight into OrderListFragment's fields, so those fields
 * must be reachable from this package. OrdersComponent's injectOrderListFragment calls all six in
 * turn. Each setter stores its argument as given, null included, and replaces any earlier value.
 */
package app.orders.di;

import app.ui.DateFormatter;
import app.ui.PaymentIconProvider;

import app.route.AppScreen;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.offline.OfflineSyncSession;

import app.orders.listener.SettingsDialogView;

public abstract class OrdersFragmentInjector {

    public static void setConfig(OrderListFragment orderListFragment, AppScreen appScreen) {
        orderListFragment.appScreen = appScreen;
    }

    public static void setSessionRepository(OrderListFragment orderListFragment, FeatureCoordinator coordinator) {
        orderListFragment.coordinator = coordinator;
    }

    public static void setLogger(OrderListFragment orderListFragment, OfflineSyncSession notificationManager) {
        orderListFragment.notificationManager = notificationManager;
    }

    /**
     * Receives the settings dialog view that OrdersComponent builds fresh for each injection.
     */
    public static void setPresenter(OrderListFragment orderListFragment, SettingsDialogView payNowActionHandler) {
        orderListFragment.payNowActionHandler = payNowActionHandler;
    }

    public static void setOrderApi(OrderListFragment orderListFragment, PaymentIconProvider paymentMethodConverter) {
        orderListFragment.paymentMethodConverter = paymentMethodConverter;
    }

    public static void setAuthApi(OrderListFragment orderListFragment, DateFormatter uiLocalizator) {
        orderListFragment.uiLocalizator = uiLocalizator;
    }
}
