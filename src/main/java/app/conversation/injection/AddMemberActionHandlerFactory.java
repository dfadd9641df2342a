package app.conversation.injection;

import app.orders.listener.SettingsDialogView;
import order.progress.OrderProgressDispatcher;

/**
 * Only the static create is used; the class is abstract and never instantiated. The result passes
 * through dagger.internal.Preconditions.e before it is returned.
 */
public abstract class AddMemberActionHandlerFactory implements dagger.internal.Factory<SettingsDialogView.SettingsDialogListener> {
    public static SettingsDialogView.SettingsDialogListener create(AddMemberDi.AddMemberModule module,
            OrderProgressDispatcher dispatcher) {
        // The dispatcher comes from order.progress, not app.order.progress2 as in
        // GroupDetailsActionHandlerFactory, so these two handlers take different dispatcher types.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideActionHandler(dispatcher));
    }
}
