package app.conversation.injection;

import app.orders.listener.SettingsDialogView;
import app.order.coordinator.OrderActionListener;

public abstract class ProviderBridge implements RA.d_2 {
    public static SettingsDialogView.SettingsDialogListener provide(CreatePeerToPeerFactory.CreatePeerToPeerRouting routing, OrderActionListener listener) {
        // Builds the listener from the order action listener through the peer-to-peer routing.
        return (SettingsDialogView.SettingsDialogListener) RA.g_2.e(routing.createListener(listener));
    }
}
