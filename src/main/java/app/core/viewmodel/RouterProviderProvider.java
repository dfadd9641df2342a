/*
 * Dagger factory for RouterProvider. get takes a NotificationProvider from its provider and passes
 * it to provideRouterProvider, which has the module build the RouterProvider and rejects a null
 * result. create builds the factory, and the provide method can be called directly with a ready
 * NotificationProvider.
 */
package app.core.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.callbacks4.RouterProvider;
import app.notification.NotificationProvider;

public final class RouterProviderProvider implements Factory {
    private final AppComponentImpl module;
    private final Provider notificationProviderProvider;

    public RouterProviderProvider(AppComponentImpl module, Provider notificationProviderProvider) {
        this.module = module;
        this.notificationProviderProvider = notificationProviderProvider;
    }

    public static RouterProviderProvider create(AppComponentImpl module, Provider notificationProviderProvider) {
        return new RouterProviderProvider(module, notificationProviderProvider);
    }

    /**
     * The module builds the RouterProvider from the NotificationProvider, and the result passes
     * through Preconditions.e.
     */
    public static RouterProvider provideRouterProvider(AppComponentImpl module, NotificationProvider notificationProvider) {
        return Preconditions.checkNotNullFromProvides(module.routerProvider(notificationProvider));
    }

    @Override
    public RouterProvider get() {
        // The NotificationProvider is fetched anew on every call. A provider bound to the wrong
        // type fails at this cast with ClassCastException.
        return provideRouterProvider(module, (NotificationProvider) notificationProviderProvider.get());
    }
}
