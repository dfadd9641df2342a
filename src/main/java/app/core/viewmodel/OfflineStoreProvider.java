/*
 * Dagger factory for OfflineStore. get takes a NotificationFacade from its provider and passes it
 * to provideOfflineStore, which has the module build the store and rejects a null result. create
 * builds the factory, and the provide method can be used directly.
 */
package app.core.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.navigation4.NotificationFacade;
import app.offline.OfflineStore;

public final class OfflineStoreProvider implements Factory {
    private final AppComponentImpl module;
    private final Provider notificationFacadeProvider;

    public OfflineStoreProvider(AppComponentImpl module, Provider notificationFacadeProvider) {
        this.module = module;
        this.notificationFacadeProvider = notificationFacadeProvider;
    }

    public static OfflineStoreProvider create(AppComponentImpl module, Provider notificationFacadeProvider) {
        return new OfflineStoreProvider(module, notificationFacadeProvider);
    }

    /**
     * The module builds the OfflineStore from the facade, and the result passes through Preconditions.e.
     */
    public static OfflineStore provideOfflineStore(AppComponentImpl module, NotificationFacade notificationFacade) {
        return Preconditions.checkNotNullFromProvides(module.offlineStore(notificationFacade));
    }

    @Override
    public OfflineStore get() {
        // The facade is fetched on every call. Whether the store is reused is decided by the
        // module and by the binding's scope.
        return provideOfflineStore(module, (NotificationFacade) notificationFacadeProvider.get());
    }
}
