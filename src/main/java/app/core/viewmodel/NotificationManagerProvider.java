/*
 * Dagger factory for androidx NotificationManagerCompat. get takes a ContextProvider from its
 * provider and passes it to provideNotificationManager, which has the module build the manager and
 * throws NullPointerException on a null result. create builds the factory.
 */
package app.core.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.ui.ContextProvider;

public final class NotificationManagerProvider implements Factory {
    private final AppComponentImpl module;
    private final Provider contextProviderProvider;

    public NotificationManagerProvider(AppComponentImpl module, Provider contextProviderProvider) {
        this.module = module;
        this.contextProviderProvider = contextProviderProvider;
    }

    public static NotificationManagerProvider create(AppComponentImpl module, Provider contextProviderProvider) {
        return new NotificationManagerProvider(module, contextProviderProvider);
    }

    /**
     * Returns the androidx.core.app.NotificationManagerCompat built by module.notificationManager, after Preconditions.e.
     */
    public static androidx.core.app.NotificationManagerCompat provideNotificationManager(AppComponentImpl module, ContextProvider contextProvider) {
        return Preconditions.checkNotNullFromProvides(module.notificationManager(contextProvider));
    }

    @Override
    public androidx.core.app.NotificationManagerCompat get() {
        // The ContextProvider is fetched on each call before the module runs. A provider bound to
        // another type fails at this cast with ClassCastException.
        return provideNotificationManager(module, (ContextProvider) contextProviderProvider.get());
    }
}
