package app.di.providers2;

import javax.inject.Provider;
import inject.Provider2;

import tags.NotificationChannels;

import schedule.Synchronizer;

import pushsettings.PushNotificationSettingsStorage;

/**
 * Provider for NotificationSettingsMonitor; each get builds a new one from three providers.
 */
public final class CompositeProviderFactory implements Provider {
    private final Provider2 firstProvider;
    private final Provider2 secondProvider;
    private final Provider2 thirdProvider;

    public CompositeProviderFactory(Provider2 firstProvider, Provider2 secondProvider, Provider2 thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static CompositeProviderFactory create(Provider2 firstProvider, Provider2 secondProvider, Provider2 thirdProvider) {
        return new CompositeProviderFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Argument order is channels, synchronizer, then settings storage, matching the monitor
     * constructor.
     */
    public static NotificationSettingsMonitor createInstance(NotificationChannels notificationChannels, Synchronizer synchronizer, PushNotificationSettingsStorage pushNotificationSettingsStorage) {
        return new NotificationSettingsMonitor(notificationChannels, synchronizer, pushNotificationSettingsStorage);
    }

    @Override
    public NotificationSettingsMonitor get() {
        // Each provider is cast to its slot's type, so swapping providers throws
        // ClassCastException at get.
        return createInstance((NotificationChannels) firstProvider.get(), (Synchronizer) secondProvider.get(), (PushNotificationSettingsStorage) thirdProvider.get());
    }
}
