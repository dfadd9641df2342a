package app.core.viewmodel;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.callbacks4.RouterProvider;
import app.notification.NotificationProvider;

public final class RouterProviderProvider implements d_2 {
    private final AppComponentImpl module;
    private final h_2 notificationProviderProvider;

    public RouterProviderProvider(AppComponentImpl module, h_2 notificationProviderProvider) {
        this.module = module;
        this.notificationProviderProvider = notificationProviderProvider;
    }

    /**
     * Keeps the module and the notification provider; it is resolved only on get.
     */
    public static RouterProviderProvider create(AppComponentImpl module, h_2 notificationProviderProvider) {
        return new RouterProviderProvider(module, notificationProviderProvider);
    }

    /**
     * The module builds the RouterProvider from the NotificationProvider, and the result passes
     * through g_2.e.
     */
    public static RouterProvider provideRouterProvider(AppComponentImpl module, NotificationProvider notificationProvider) {
        return g_2.e(module.routerProvider(notificationProvider));
    }

    @Override
    public RouterProvider get() {
        return provideRouterProvider(module, (NotificationProvider) notificationProviderProvider.get());
    }
}
