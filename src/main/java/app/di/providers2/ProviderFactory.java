/*
 * Wraps the NotificationManagerCompat from its single provider in a new
 * AndroidNotificationChannels on every get().
 */
package app.di.providers2;

import javax.inject.Provider;

import androidx.core.app.NotificationManagerCompat;

public final class ProviderFactory implements Provider {
    private final dagger.internal.Provider provider;

    public ProviderFactory(dagger.internal.Provider provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(dagger.internal.Provider provider) {
        return new ProviderFactory(provider);
    }

    public static AndroidNotificationChannels createInstance(NotificationManagerCompat notificationManager) {
        return new AndroidNotificationChannels(notificationManager);
    }

    @Override
    public AndroidNotificationChannels get() {
        // The provider is read on each call, so its own scoping decides whether the manager is
        // shared.
        return createInstance((NotificationManagerCompat) provider.get());
    }
}
