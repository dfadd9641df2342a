/*
 * Static binding helper that turns an OrderEventListener into a SettingsDialogListener through the
 * module's provideActionCallback. A null result throws NullPointerException. The checkout graph
 * calls it when building each action handler.
 */
package app.providers4;

import app.order4.OrderEventListener;
import app.orders.listener.SettingsDialogView;
import app.providers4.DeliverToContactCheckoutScreen.DeliverToContactCheckoutProvidesModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PresenterBinding implements Factory {
    public static SettingsDialogView.SettingsDialogListener providePresenter(DeliverToContactCheckoutProvidesModule instance, OrderEventListener orderEventListener) {
        return (SettingsDialogView.SettingsDialogListener) Preconditions.checkNotNullFromProvides(instance.provideActionCallback(orderEventListener));
    }
}
