package app.navigation4;

import RA.d_2;
import RA.h_2;

import app.notification3.SystemNotificationManager;
import app.inapp.InAppNotificationQueue;

/**
 * Builds a NotificationFacade; the provider field names do not match the types they supply, so
 * only position decides the mapping.
 */
public final class CardFactory implements d_2 {
    private final h_2 authProvider;
    private final h_2 orderProvider;
    private final h_2 pageProvider;

    public CardFactory(h_2 provider, h_2 provider2, h_2 provider3) {
        this.orderProvider = provider;
        this.pageProvider = provider2;
        this.authProvider = provider3;
    }

    public static CardFactory create(h_2 provider, h_2 provider2, h_2 provider3) {
        return new CardFactory(provider, provider2, provider3);
    }

    public static NotificationFacade newInstance(SystemNotificationManager systemNotificationManager, InAppNotificationQueue inAppNotificationQueue, OrderStatusSubscriber orderStatusSubscriber) {
        return new NotificationFacade(systemNotificationManager, inAppNotificationQueue, orderStatusSubscriber);
    }

    @Override
    public NotificationFacade get() {
        // The order provider yields the system notification manager, the page provider the in-app
        // queue, and the auth provider the subscriber.
        return newInstance((SystemNotificationManager) this.orderProvider.get(), (InAppNotificationQueue) this.pageProvider.get(), (OrderStatusSubscriber) this.authProvider.get());
    }
}
