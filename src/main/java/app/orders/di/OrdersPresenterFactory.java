/*
 * Asks the order history module for the settings dialog listener built around the given event
 * forwarder, and throws through Dagger's provides-method null check if the module returns null.
 */
package app.orders.di;

import app.orderevents.OrderEventForwarder;

import app.orders.listener.SettingsDialogView;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class OrdersPresenterFactory implements Provider {

    public static SettingsDialogView.SettingsDialogListener createPresenter(OrderHistoryModule.OrderHistoryProvider module, OrderEventForwarder eventForwarder) {
        return (SettingsDialogView.SettingsDialogListener) Preconditions.checkNotNullFromProvides(module.provideActionHandler(eventForwarder));
    }
}
