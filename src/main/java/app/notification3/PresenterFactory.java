/*
 * Builds a new SystemNotificationManager on each get() from six raw providers that it resolves in
 * order and casts. Parameter names in the constructor and in newInstance sit one place behind the
 * types they carry, so position and cast decide what each slot holds, not the name.
 */
package app.notification3;

import app.api3.ShippingSelector;
import app.provide.Provider;
import app.notification.migration.NotificationMigrator;
import com.ixbevex.coreui.notifications.system.custom.liveactivity.LiveActivityNotifier;

public final class PresenterFactory implements Provider {
  /**
   * Yields the NotificationPresenter, passed in as the constructor argument app.
   */
  private final dagger.internal.Provider contextProvider;

  /**
   * Yields the ChatNotificationCache.
   */
  private final dagger.internal.Provider sessionProvider;

  /**
   * Yields the ShippingSelector.
   */
  private final dagger.internal.Provider handlerProvider;

  /**
   * Yields the LiveActivityNotifier.
   */
  private final dagger.internal.Provider channelProvider;

  /**
   * Yields the NotificationChannelsManager.
   */
  private final dagger.internal.Provider listenerProvider;

  /**
   * Yields the NotificationMigrator, although its constructor argument is named
   * notificationChannelsManager.
   */
  private final dagger.internal.Provider mapperProvider;

  public PresenterFactory(dagger.internal.Provider app,
      dagger.internal.Provider notificationPresenter, dagger.internal.Provider chatNotificationCache,
      dagger.internal.Provider shippingSelector, dagger.internal.Provider liveActivityNotifier,
      dagger.internal.Provider notificationChannelsManager) {
    contextProvider = app;
    sessionProvider = notificationPresenter;
    handlerProvider = chatNotificationCache;
    channelProvider = shippingSelector;
    listenerProvider = liveActivityNotifier;
    mapperProvider = notificationChannelsManager;
  }

  public static PresenterFactory create(dagger.internal.Provider app,
      dagger.internal.Provider notificationPresenter, dagger.internal.Provider chatNotificationCache,
      dagger.internal.Provider shippingSelector, dagger.internal.Provider liveActivityNotifier,
      dagger.internal.Provider notificationChannelsManager) {
    return new PresenterFactory(app, notificationPresenter, chatNotificationCache, shippingSelector, liveActivityNotifier, notificationChannelsManager);
  }

  /**
   * Same shifted naming: app is the NotificationPresenter and notificationChannelsManager is the
   * NotificationMigrator; the values pass straight through to the constructor in order.
   */
  public static SystemNotificationManager newInstance(NotificationPresenter app,
      ChatNotificationCache notificationPresenter,
      ShippingSelector chatNotificationCache,
      LiveActivityNotifier shippingSelector,
      NotificationChannelsManager liveActivityNotifier,
      NotificationMigrator notificationChannelsManager) {
    return new SystemNotificationManager(app, notificationPresenter, chatNotificationCache, shippingSelector, liveActivityNotifier, notificationChannelsManager);
  }

  @Override
  public SystemNotificationManager get() {
    return newInstance((NotificationPresenter) contextProvider.get(), (ChatNotificationCache) sessionProvider.get(), (ShippingSelector) handlerProvider.get(), (LiveActivityNotifier) channelProvider.get(), (NotificationChannelsManager) listenerProvider.get(), (NotificationMigrator) mapperProvider.get());
  }
}
