package app.core.viewmodel;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.liveactivity.NotificationItemFactory;
import app.liveactivity.NotificationItemFactoryImpl;

public final class NotificationItemFactoryProvider implements d_2 {
    private final AppComponentImpl module;
    private final h_2 notificationItemFactoryImplProvider;

    public NotificationItemFactoryProvider(AppComponentImpl module, h_2 notificationItemFactoryImplProvider) {
        this.module = module;
        this.notificationItemFactoryImplProvider = notificationItemFactoryImplProvider;
    }

    /**
     * Keeps the module and the provider of the concrete implementation; nothing is resolved until
     * get is called.
     */
    public static NotificationItemFactoryProvider create(AppComponentImpl module, h_2 notificationItemFactoryImplProvider) {
        return new NotificationItemFactoryProvider(module, notificationItemFactoryImplProvider);
    }

    /**
     * The module exposes the concrete NotificationItemFactoryImpl under the
     * NotificationItemFactory type, and the result passes through g_2.e.
     */
    public static NotificationItemFactory provideNotificationItemFactory(AppComponentImpl module, NotificationItemFactoryImpl notificationItemFactoryImpl) {
        return g_2.e(module.notificationItemFactory(notificationItemFactoryImpl));
    }

    @Override
    public NotificationItemFactory get() {
        return provideNotificationItemFactory(module, (NotificationItemFactoryImpl) notificationItemFactoryImplProvider.get());
    }
}
