package app.conversation.injection;

import app.orders.listener.SettingsDialogView;
import app.order.progress2.OrderProgressDispatcher;

/**
 * Takes the dispatcher from app.order.progress2, unlike the add-member handler. The result goes
 * through dagger.internal.Preconditions.e.
 */
public abstract class GroupDetailsActionHandlerFactory implements dagger.internal.Factory<SettingsDialogView.SettingsDialogListener> {
    public static SettingsDialogView.SettingsDialogListener create(GroupDetailsDi.GroupDetailsModule module,
            OrderProgressDispatcher dispatcher) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideActionHandler(dispatcher));
    }
}
