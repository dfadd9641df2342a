package app.core.viewmodel;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.notification.migration.NotificationMigrator;
import channels.NotificationChannels;

public final class NotificationMigratorProvider implements d_2 {
    private final AppComponentImpl module;
    private final h_2 notificationChannelsProvider;

    public NotificationMigratorProvider(AppComponentImpl module, h_2 notificationChannelsProvider) {
        this.module = module;
        this.notificationChannelsProvider = notificationChannelsProvider;
    }

    /**
     * Keeps the module and the notification channels provider; the channels are resolved only on
     * get.
     */
    public static NotificationMigratorProvider create(AppComponentImpl module, h_2 notificationChannelsProvider) {
        return new NotificationMigratorProvider(module, notificationChannelsProvider);
    }

    /**
     * The module builds the migrator from the notification channels, and the result passes through
     * g_2.e.
     */
    public static NotificationMigrator provideNotificationMigrator(AppComponentImpl module, NotificationChannels notificationChannels) {
        return g_2.e(module.notificationMigrator(notificationChannels));
    }

    @Override
    public NotificationMigrator get() {
        return provideNotificationMigrator(module, (NotificationChannels) notificationChannelsProvider.get());
    }
}
