/*
 * Dagger factory that supplies the NotificationItemFactory interface. get takes a
 * NotificationItemFactoryImpl from its provider and passes it to provideNotificationItemFactory,
 * which rejects a null from the module. create builds the factory, and the provide method accepts
 * a ready implementation directly.
 */
package app.core.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.liveactivity.NotificationItemFactory;
import app.liveactivity.NotificationItemFactoryImpl;

public final class NotificationItemFactoryProvider implements Factory {
    private final AppComponentImpl module;
    private final Provider notificationItemFactoryImplProvider;

    public NotificationItemFactoryProvider(AppComponentImpl module, Provider notificationItemFactoryImplProvider) {
        this.module = module;
        this.notificationItemFactoryImplProvider = notificationItemFactoryImplProvider;
    }

    public static NotificationItemFactoryProvider create(AppComponentImpl module, Provider notificationItemFactoryImplProvider) {
        return new NotificationItemFactoryProvider(module, notificationItemFactoryImplProvider);
    }

    /**
     * The module exposes the concrete NotificationItemFactoryImpl under the
     * NotificationItemFactory type, and the result passes through Preconditions.e.
     */
    public static NotificationItemFactory provideNotificationItemFactory(AppComponentImpl module, NotificationItemFactoryImpl notificationItemFactoryImpl) {
        return Preconditions.checkNotNullFromProvides(module.notificationItemFactory(notificationItemFactoryImpl));
    }

    @Override
    public NotificationItemFactory get() {
        // The implementation is fetched on every call. Whether the same instance comes back
        // depends on the scope of its provider. The cast is checked only at runtime.
        return provideNotificationItemFactory(module, (NotificationItemFactoryImpl) notificationItemFactoryImplProvider.get());
    }
}
