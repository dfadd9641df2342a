package app.core.viewmodel;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.ui.ContextProvider;

public final class NotificationManagerProvider implements d_2 {
    private final AppComponentImpl module;
    private final h_2 contextProviderProvider;

    public NotificationManagerProvider(AppComponentImpl module, h_2 contextProviderProvider) {
        this.module = module;
        this.contextProviderProvider = contextProviderProvider;
    }

    /**
     * Keeps the module and the context provider; the context is resolved only on get.
     */
    public static NotificationManagerProvider create(AppComponentImpl module, h_2 contextProviderProvider) {
        return new NotificationManagerProvider(module, contextProviderProvider);
    }

    /**
     * Returns the androidx.core.app.n_2 built by module.notificationManager, after g_2.e.
     */
    public static androidx.core.app.n_2 provideNotificationManager(AppComponentImpl module, ContextProvider contextProvider) {
        return g_2.e(module.notificationManager(contextProvider));
    }

    @Override
    public androidx.core.app.n_2 get() {
        return provideNotificationManager(module, (ContextProvider) contextProviderProvider.get());
    }
}
