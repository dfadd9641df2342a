/*
 * Asks CreatePeerToPeerRouting.createListener to wrap an OrderActionListener as a
 * SettingsDialogListener. checkNotNullFromProvides throws NullPointerException if it returns null.
 */
package app.conversation.injection;

import app.orders.listener.SettingsDialogView;
import app.order.coordinator.OrderActionListener;

public abstract class ProviderBridge implements dagger.internal.Factory {
    public static SettingsDialogView.SettingsDialogListener provide(CreatePeerToPeerFactory.CreatePeerToPeerRouting routing, OrderActionListener listener) {
        return (SettingsDialogView.SettingsDialogListener) dagger.internal.Preconditions.checkNotNullFromProvides(routing.createListener(listener));
    }
}
