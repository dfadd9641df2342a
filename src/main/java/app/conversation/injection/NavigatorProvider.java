package app.conversation.injection;

import app.listener.ListenerArgs;
import app.orders.listener.SettingsDialogView;

public abstract class NavigatorProvider implements RA.d_2 {

    public static SettingsDialogView.SettingsDialogListener provide(SchedulerProvider.ListenerFactory routing, ListenerArgs listenerArgs) {
        // Builds a listener from the given routing and args, then passes it through RA.g_2.e.
        return (SettingsDialogView.SettingsDialogListener) RA.g_2.e(routing.createListener(listenerArgs));
    }
}
