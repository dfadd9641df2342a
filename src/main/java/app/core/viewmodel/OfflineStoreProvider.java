package app.core.viewmodel;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.navigation4.NotificationFacade;
import app.offline.OfflineStore;

public final class OfflineStoreProvider implements d_2 {
    private final AppComponentImpl module;
    private final h_2 notificationFacadeProvider;

    public OfflineStoreProvider(AppComponentImpl module, h_2 notificationFacadeProvider) {
        this.module = module;
        this.notificationFacadeProvider = notificationFacadeProvider;
    }

    /**
     * Keeps the module and the notification facade provider; the facade is resolved only on get.
     */
    public static OfflineStoreProvider create(AppComponentImpl module, h_2 notificationFacadeProvider) {
        return new OfflineStoreProvider(module, notificationFacadeProvider);
    }

    /**
     * The module builds the OfflineStore from the facade, and the result passes through g_2.e.
     */
    public static OfflineStore provideOfflineStore(AppComponentImpl module, NotificationFacade notificationFacade) {
        return g_2.e(module.offlineStore(notificationFacade));
    }

    @Override
    public OfflineStore get() {
        return provideOfflineStore(module, (NotificationFacade) notificationFacadeProvider.get());
    }
}
