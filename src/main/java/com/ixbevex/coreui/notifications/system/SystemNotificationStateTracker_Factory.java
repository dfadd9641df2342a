/*
 * Builds a SystemNotificationStateTracker for Dagger from three dependencies: the app's own
 * NotificationManager interactor, the androidx NotificationManagerCompat and notification storage.
 * The two notification manager types are distinct and must not be swapped. The constructor,
 * create() and newInstance all take the app interactor first and the compat manager second.
 * Providers are held unresolved until get().
 */
package com.ixbevex.coreui.notifications.system;

import androidx.core.app.NotificationManagerCompat;

import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.corestorage.model.notification.NotificationStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemNotificationStateTracker_Factory implements Factory<SystemNotificationStateTracker> {
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<NotificationStorage> notificationStorageProvider;

  public SystemNotificationStateTracker_Factory(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationStorage> notificationStorageProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.notificationStorageProvider = notificationStorageProvider;
  }

  @Override
  public SystemNotificationStateTracker get() {
    // Resolves all three providers on each call and builds a new tracker with them; the factory
    // itself holds no tracker state.
    return newInstance(notificationManagerProvider.get(), notificationManagerCompatProvider.get(), notificationStorageProvider.get());
  }

  public static SystemNotificationStateTracker_Factory create(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationStorage> notificationStorageProvider) {
    return new SystemNotificationStateTracker_Factory(notificationManagerProvider, notificationManagerCompatProvider, notificationStorageProvider);
  }

  /**
   * Constructs the tracker from ready objects, bypassing the providers.
   */
  public static SystemNotificationStateTracker newInstance(
      NotificationManager notificationManager, NotificationManagerCompat notificationManagerCompat,
      NotificationStorage notificationStorage) {
    return new SystemNotificationStateTracker(notificationManager, notificationManagerCompat, notificationStorage);
  }
}
