/*
 * Static-only binding that asks the conversation module for a settings-dialog listener built
 * around the given OrderEventForwarder, and throws a NullPointerException if the module returns
 * null.
 */
package app.conversation.injection;

import app.orders.listener.SettingsDialogView;
import app.order.events.OrderEventForwarder;

public abstract class ConversationActionHandlerFactory implements dagger.internal.Factory<SettingsDialogView.SettingsDialogListener> {
    public static SettingsDialogView.SettingsDialogListener create(ConversationDi.ConversationModule module,
            OrderEventForwarder forwarder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideActionHandler(forwarder));
    }
}
