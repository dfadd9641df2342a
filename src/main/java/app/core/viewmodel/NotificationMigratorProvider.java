/*
 * Dagger factory for NotificationMigrator. get takes the NotificationChannels from its provider
 * and hands them to provideNotificationMigrator. That method has the module build the migrator and
 * throws NullPointerException on a null result. create builds the factory, and the provide method
 * can be called directly with ready channels.
 */
package app.core.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.notification.migration.NotificationMigrator;
import tags.NotificationChannels;

public final class NotificationMigratorProvider implements Factory {
    private final AppComponentImpl module;
    private final Provider notificationChannelsProvider;

    public NotificationMigratorProvider(AppComponentImpl module, Provider notificationChannelsProvider) {
        this.module = module;
        this.notificationChannelsProvider = notificationChannelsProvider;
    }

    public static NotificationMigratorProvider create(AppComponentImpl module, Provider notificationChannelsProvider) {
        return new NotificationMigratorProvider(module, notificationChannelsProvider);
    }

    /**
     * The module builds the migrator from the notification channels, and the result passes through
     * Preconditions.e.
     */
    public static NotificationMigrator provideNotificationMigrator(AppComponentImpl module, NotificationChannels notificationChannels) {
        return Preconditions.checkNotNullFromProvides(module.notificationMigrator(notificationChannels));
    }

    @Override
    public NotificationMigrator get() {
        // The channels are fetched anew on every call. The raw cast fails with ClassCastException
        // if the provider is bound to the wrong type.
        return provideNotificationMigrator(module, (NotificationChannels) notificationChannelsProvider.get());
    }
}
