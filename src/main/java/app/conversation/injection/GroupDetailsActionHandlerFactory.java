package app.conversation.injection;

import app.orders.listener.SettingsDialogView;
import app.order.progress2.OrderProgressDispatcher;

/**
 * Takes the dispatcher from app.order.progress2, unlike the add-member handler. The result goes
 * through RA.g_2.e.
 */
public abstract class GroupDetailsActionHandlerFactory implements RA.d_2<SettingsDialogView.SettingsDialogListener> {
    public static SettingsDialogView.SettingsDialogListener create(GroupDetailsDi.GroupDetailsModule module,
            OrderProgressDispatcher dispatcher) {
        return RA.g_2.e(module.provideActionHandler(dispatcher));
    }
}
