/*
 * Supplies a NotificationSyncController per get(), resolving the sync session, notification
 * manager and ShippingSelector only when asked. Nothing is cached, so repeated calls give separate
 * controllers, and newInstance is the direct path when the three values are already at hand.
 */
package app.notification3;

import androidx.core.app.NotificationManagerCompat;
import app.api3.ShippingSelector;
import app.provide.Provider;
import app.offline.OfflineSyncSession;

/**
 * Builds a NotificationSyncController from a sync session, an NotificationManagerCompat and a ShippingSelector, resolved
 * on every get().
 */
public final class ScreenFactory implements Provider {
  private final dagger.internal.Provider contextProvider;

  private final dagger.internal.Provider notificationProvider;

  /**
   * Yields the ShippingSelector, the third argument.
   */
  private final dagger.internal.Provider resourceProvider;

  /**
   * The first provider, named sync, must yield the OfflineSyncSession, and the third, named
   * screen, must yield the ShippingSelector; only the casts in get() check this.
   */
  public ScreenFactory(dagger.internal.Provider sync, dagger.internal.Provider context,
      dagger.internal.Provider screen) {
    contextProvider = sync;
    notificationProvider = context;
    resourceProvider = screen;
  }

  public static ScreenFactory create(dagger.internal.Provider sync,
      dagger.internal.Provider context, dagger.internal.Provider screen) {
    return new ScreenFactory(sync, context, screen);
  }

  public static NotificationSyncController newInstance(OfflineSyncSession sync,
      NotificationManagerCompat context, ShippingSelector screen) {
    return new NotificationSyncController(sync, context, screen);
  }

  @Override
  public NotificationSyncController get() {
    // contextProvider holds the sync session and notificationProvider the NotificationManagerCompat, despite their
    // names.
    return newInstance((OfflineSyncSession) contextProvider.get(), (NotificationManagerCompat) notificationProvider.get(), (ShippingSelector) resourceProvider.get());
  }
}
