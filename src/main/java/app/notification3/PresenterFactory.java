package app.notification3;

import app.api3.ShippingSelector;
import app.provide.Provider;
import app.di.provider.Provider2;
import app.notification.migration.NotificationMigrator;
import com.ixbevex.coreui.notifications.system.custom.liveactivity.LiveActivityNotifier;

/**
 * Builds a SystemNotificationManager from six providers; the field and constructor names are
 * shifted one place against the types they carry.
 */
public final class PresenterFactory implements Provider {
  private final Provider2 contextProvider;

  private final Provider2 sessionProvider;

  private final Provider2 handlerProvider;

  private final Provider2 channelProvider;

  private final Provider2 listenerProvider;

  private final Provider2 mapperProvider;

  /**
   * Parameter app actually supplies the NotificationPresenter, notificationPresenter the
   * ChatNotificationCache, and so on down to notificationChannelsManager, which supplies the
   * NotificationMigrator.
   */
  public PresenterFactory(Provider2 app,
      Provider2 notificationPresenter, Provider2 chatNotificationCache,
      Provider2 shippingSelector, Provider2 liveActivityNotifier,
      Provider2 notificationChannelsManager) {
    contextProvider = app;
    sessionProvider = notificationPresenter;
    handlerProvider = chatNotificationCache;
    channelProvider = shippingSelector;
    listenerProvider = liveActivityNotifier;
    mapperProvider = notificationChannelsManager;
  }

  public static PresenterFactory create(Provider2 app,
      Provider2 notificationPresenter, Provider2 chatNotificationCache,
      Provider2 shippingSelector, Provider2 liveActivityNotifier,
      Provider2 notificationChannelsManager) {
    return new PresenterFactory(app, notificationPresenter, chatNotificationCache, shippingSelector, liveActivityNotifier, notificationChannelsManager);
  }

  /**
   * Names lag the types by one: app is the NotificationPresenter, and notificationChannelsManager
   * is the NotificationMigrator.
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
    // Casts follow declaration order; reordering providers in create() breaks at runtime with
    // ClassCastException, not at compile time.
    return newInstance((NotificationPresenter) contextProvider.get(), (ChatNotificationCache) sessionProvider.get(), (ShippingSelector) handlerProvider.get(), (LiveActivityNotifier) channelProvider.get(), (NotificationChannelsManager) listenerProvider.get(), (NotificationMigrator) mapperProvider.get());
  }
}
