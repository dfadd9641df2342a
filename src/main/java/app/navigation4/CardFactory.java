/*
 * Produces NotificationFacade instances by resolving three providers in constructor order on each
 * get call.
 */
package app.navigation4;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.notification3.SystemNotificationManager;
import app.inapp.InAppNotificationQueue;

public final class CardFactory implements Factory {
    private final Provider authProvider;
    private final Provider orderProvider;
    private final Provider pageProvider;

    /**
     * The first provider yields a SystemNotificationManager, the second an InAppNotificationQueue,
     * and the third, stored as authProvider, an OrderStatusSubscriber.
     */
    public CardFactory(Provider provider, Provider provider2, Provider provider3) {
        this.orderProvider = provider;
        this.pageProvider = provider2;
        this.authProvider = provider3;
    }

    public static CardFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new CardFactory(provider, provider2, provider3);
    }

    public static NotificationFacade newInstance(SystemNotificationManager systemNotificationManager, InAppNotificationQueue inAppNotificationQueue, OrderStatusSubscriber orderStatusSubscriber) {
        return new NotificationFacade(systemNotificationManager, inAppNotificationQueue, orderStatusSubscriber);
    }

    @Override
    public NotificationFacade get() {
        // The cast order mirrors the constructor of NotificationFacade, so changing either one
        // means changing both.
        return newInstance((SystemNotificationManager) this.orderProvider.get(), (InAppNotificationQueue) this.pageProvider.get(), (OrderStatusSubscriber) this.authProvider.get());
    }
}
