package app.conversation.injection;

import app.listener.ListenerArgs;
import app.orders.listener.SettingsDialogView;

public abstract class NavigatorProvider implements dagger.internal.Factory {

    public static SettingsDialogView.SettingsDialogListener provide(SchedulerProvider.ListenerFactory routing, ListenerArgs listenerArgs) {
        // Builds a listener from the given routing and args, then passes it through dagger.internal.Preconditions.e.
        return (SettingsDialogView.SettingsDialogListener) dagger.internal.Preconditions.checkNotNullFromProvides(routing.createListener(listenerArgs));
    }
}
