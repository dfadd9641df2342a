/*
 * Static helper that asks DeliveryProviders for a settings-dialog listener built around the given
 * OrderEventForwarder, and throws through checkNotNullFromProvides if that method returns null.
 */
package app.di9;

import app.orders.listener.SettingsDialogView;
import app.order.progress4.OrderEventForwarder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ActionCallbackFactory implements Factory {
    public static SettingsDialogView.SettingsDialogListener provideActionCallback(DeliveryFeatureModule.DeliveryProviders instance, OrderEventForwarder analytics) {
        return (SettingsDialogView.SettingsDialogListener) Preconditions.checkNotNullFromProvides(instance.provideActionCallback(analytics));
    }
}
