package app.conversation.injection;

import app.orders.listener.SettingsDialogView;
import app.order.events.OrderEventForwarder;

/**
 * Takes an OrderEventForwarder, where the add-member and group-details handlers take a progress
 * dispatcher.
 */
public abstract class ConversationActionHandlerFactory implements RA.d_2<SettingsDialogView.SettingsDialogListener> {
    public static SettingsDialogView.SettingsDialogListener create(ConversationDi.ConversationModule module,
            OrderEventForwarder forwarder) {
        return RA.g_2.e(module.provideActionHandler(forwarder));
    }
}
