/*
 * Static factory that passes an ActionHandler to ChatShareModule.provideActionHandler and returns
 * the SettingsDialogListener it gives back, throwing NullPointerException if that is null.
 */
package app.chatshare;

import app.events3.ActionHandler;
import app.orders.listener.SettingsDialogView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideNestedBuilderFactory implements Factory {

    public static SettingsDialogView.SettingsDialogListener provide(
        ChatShareFragmentFactory.ChatShareModule module,
        ActionHandler actionHandler
    ) {
        return Preconditions.checkNotNullFromProvides(module.provideActionHandler(actionHandler));
    }
}
