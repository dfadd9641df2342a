package app.core.viewmodel;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import com.ixbevex.coreui.notifications.system.custom.liveactivity.LiveActivityNotificationBuilder;
import app.liveactivity.NotificationBuilder;

public final class NotificationBuilderProvider implements d_2 {
    private final AppComponentImpl module;
    private final h_2 liveActivityNotificationBuilderProvider;

    public NotificationBuilderProvider(AppComponentImpl module, h_2 liveActivityNotificationBuilderProvider) {
        this.module = module;
        this.liveActivityNotificationBuilderProvider = liveActivityNotificationBuilderProvider;
    }

    /**
     * Keeps the module and the provider of the LiveActivityNotificationBuilder; nothing is
     * resolved until get is called.
     */
    public static NotificationBuilderProvider create(AppComponentImpl module, h_2 liveActivityNotificationBuilderProvider) {
        return new NotificationBuilderProvider(module, liveActivityNotificationBuilderProvider);
    }

    /**
     * The module adapts the live activity builder into a NotificationBuilder, and the result
     * passes through g_2.e.
     */
    public static NotificationBuilder provideNotificationBuilder(AppComponentImpl module, LiveActivityNotificationBuilder liveActivityNotificationBuilder) {
        return g_2.e(module.notificationBuilder(liveActivityNotificationBuilder));
    }

    @Override
    public NotificationBuilder get() {
        return provideNotificationBuilder(module, (LiveActivityNotificationBuilder) liveActivityNotificationBuilderProvider.get());
    }
}
