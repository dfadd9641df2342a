/*
 * Supplies NotificationRouter instances through Dagger. The factory keeps eight providers from
 * construction. Each get call resolves all eight, casts them to the router's dependency types in
 * constructor order and builds the router through newInstance. The field names do not describe the
 * provided types; the casts in get define which provider feeds which parameter.
 */
package app.navigation4;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.inapp.InAppNotificationQueue;

import app.callbacks4.SessionHolder;
import app.lifecycle.LifecycleContract;
import app.meta.AppStatus;
import app.notification3.NotificationSyncController;
import app.notification3.SystemNotificationManager;
import app.offline.OfflineSyncSession;
import app.tracking2.FullScreenNotificationShower;

public final class OrderFactory implements Factory {
    private final Provider cartProvider;
    private final Provider contextProvider;
    private final Provider dateProvider;
    private final Provider flagProvider;
    private final Provider orderProvider;
    private final Provider pageProvider;
    private final Provider priceProvider;
    private final Provider routeProvider;

    /**
     * Order of roles: FullScreenNotificationShower, SystemNotificationManager,
     * InAppNotificationQueue, AppStatus, OfflineSyncSession, LifecycleContract, SessionHolder,
     * NotificationSyncController. So priceProvider, the fifth, carries the OfflineSyncSession.
     */
    public OrderFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8) {
        this.orderProvider = provider;
        this.contextProvider = provider2;
        this.pageProvider = provider3;
        this.cartProvider = provider4;
        this.priceProvider = provider5;
        this.dateProvider = provider6;
        this.flagProvider = provider7;
        this.routeProvider = provider8;
    }

    public static OrderFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8) {
        return new OrderFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Builds the router straight from resolved instances, so the same wiring can be used outside a
     * Factory.
     */
    public static NotificationRouter newInstance(FullScreenNotificationShower fullScreenNotificationShower, SystemNotificationManager systemNotificationManager, InAppNotificationQueue inAppNotificationQueue, AppStatus appStatus, OfflineSyncSession offlineSyncSession, LifecycleContract lifecycleContract, SessionHolder sessionHolder, NotificationSyncController notificationSyncController) {
        return new NotificationRouter(fullScreenNotificationShower, systemNotificationManager, inAppNotificationQueue, appStatus, offlineSyncSession, lifecycleContract, sessionHolder, notificationSyncController);
    }

    @Override
    public NotificationRouter get() {
        // All eight providers are resolved on every call. A provider bound to an unexpected type
        // throws ClassCastException at its cast, before the router is constructed.
        return newInstance((FullScreenNotificationShower) this.orderProvider.get(), (SystemNotificationManager) this.contextProvider.get(), (InAppNotificationQueue) this.pageProvider.get(), (AppStatus) this.cartProvider.get(), (OfflineSyncSession) this.priceProvider.get(), (LifecycleContract) this.dateProvider.get(), (SessionHolder) this.flagProvider.get(), (NotificationSyncController) this.routeProvider.get());
    }
}
