package app.navigation4;

import RA.d_2;
import RA.h_2;

import app.inapp.InAppNotificationQueue;

import app.callbacks4.SessionHolder;
import app.lifecycle.LifecycleContract;
import app.meta.AppStatus;
import app.notification3.NotificationSyncController;
import app.notification3.SystemNotificationManager;
import app.offline.OfflineSyncSession;
import app.tracking2.FullScreenNotificationShower;

/**
 * Builds a NotificationRouter from eight providers; each one is fetched again on every get().
 */
public final class OrderFactory implements d_2 {
    private final h_2 cartProvider;
    private final h_2 contextProvider;
    private final h_2 dateProvider;
    private final h_2 flagProvider;
    private final h_2 orderProvider;
    private final h_2 pageProvider;
    private final h_2 priceProvider;
    private final h_2 routeProvider;

    public OrderFactory(h_2 provider, h_2 provider2, h_2 provider3, h_2 provider4, h_2 provider5, h_2 provider6, h_2 provider7, h_2 provider8) {
        this.orderProvider = provider;
        this.contextProvider = provider2;
        this.pageProvider = provider3;
        this.cartProvider = provider4;
        this.priceProvider = provider5;
        this.dateProvider = provider6;
        this.flagProvider = provider7;
        this.routeProvider = provider8;
    }

    public static OrderFactory create(h_2 provider, h_2 provider2, h_2 provider3, h_2 provider4, h_2 provider5, h_2 provider6, h_2 provider7, h_2 provider8) {
        return new OrderFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    public static NotificationRouter newInstance(FullScreenNotificationShower fullScreenNotificationShower, SystemNotificationManager systemNotificationManager, InAppNotificationQueue inAppNotificationQueue, AppStatus appStatus, OfflineSyncSession offlineSyncSession, LifecycleContract lifecycleContract, SessionHolder sessionHolder, NotificationSyncController notificationSyncController) {
        return new NotificationRouter(fullScreenNotificationShower, systemNotificationManager, inAppNotificationQueue, appStatus, offlineSyncSession, lifecycleContract, sessionHolder, notificationSyncController);
    }

    @Override
    public NotificationRouter get() {
        // Position decides the mapping: order provider to shower, context to system manager, page
        // to in-app queue, cart to AppStatus, price to offline session, date to lifecycle, flag to
        // session holder, route to sync controller.
        return newInstance((FullScreenNotificationShower) this.orderProvider.get(), (SystemNotificationManager) this.contextProvider.get(), (InAppNotificationQueue) this.pageProvider.get(), (AppStatus) this.cartProvider.get(), (OfflineSyncSession) this.priceProvider.get(), (LifecycleContract) this.dateProvider.get(), (SessionHolder) this.flagProvider.get(), (NotificationSyncController) this.routeProvider.get());
    }
}
