/*
 * Assembles a NotificationSettingsMonitor from notification channels, a Synchronizer and push
 * settings storage. All three providers are read again on each get(), so every call yields a
 * separate monitor.
 */
package app.di.providers2;

import javax.inject.Provider;

import tags.NotificationChannels;

import schedule.Synchronizer;

import pushsettings.PushNotificationSettingsStorage;

public final class CompositeProviderFactory implements Provider {
    /**
     * The providers are positional: the first supplies NotificationChannels, the second
     * Synchronizer and the third PushNotificationSettingsStorage. Swapping them at create() is
     * only caught when get() casts the results.
     */
    private final dagger.internal.Provider firstProvider;
    private final dagger.internal.Provider secondProvider;
    private final dagger.internal.Provider thirdProvider;

    public CompositeProviderFactory(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static CompositeProviderFactory create(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider) {
        return new CompositeProviderFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Builds the monitor directly from dependencies the caller already holds, without reading any
     * provider.
     */
    public static NotificationSettingsMonitor createInstance(NotificationChannels notificationChannels, Synchronizer synchronizer, PushNotificationSettingsStorage pushNotificationSettingsStorage) {
        return new NotificationSettingsMonitor(notificationChannels, synchronizer, pushNotificationSettingsStorage);
    }

    @Override
    public NotificationSettingsMonitor get() {
        return createInstance((NotificationChannels) firstProvider.get(), (Synchronizer) secondProvider.get(), (PushNotificationSettingsStorage) thirdProvider.get());
    }
}
