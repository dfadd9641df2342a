/*
 * Obtains the SettingsDialogListener from ActiveOrdersProviders.provideActionHandler for the given
 * OrderEventForwarder, throwing NullPointerException when the module returns null.
 */
package injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.orders.listener.SettingsDialogView;
import orders.OrderEventForwarder;

public abstract class SessionBindingResolver implements Factory {
    public static SettingsDialogView.SettingsDialogListener resolve(
            ActiveOrdersDi.ActiveOrdersProviders module, OrderEventForwarder forwarder) {
        return Preconditions.checkNotNullFromProvides(module.provideActionHandler(forwarder));
    }
}
