/*
 * Asks the digital product details module for a settings dialog listener built around the given
 * order event forwarder. If the module returns null, checkNotNullFromProvides throws a
 * NullPointerException.
 */
package app.digitalproduct.di;

import app.orders.events.OrderEventForwarder;
import app.orders.listener.SettingsDialogView;
import dagger.internal.Preconditions;
import app.provide.Provider;

public abstract class ActionHandlerProvider implements Provider {
    public static SettingsDialogView.SettingsDialogListener provide(DigitalProductDetailsNavigation.DigitalProductDetailsModule instance, OrderEventForwarder orderEventForwarder) {
        return (SettingsDialogView.SettingsDialogListener) Preconditions.checkNotNullFromProvides(instance.provideActionHandler(orderEventForwarder));
    }
}
