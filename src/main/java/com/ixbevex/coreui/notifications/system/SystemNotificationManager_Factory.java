/*
 * Builds a SystemNotificationManager for Dagger from four dependencies: the notification shower,
 * the chat cache, notification storage and the migration helper. The constructor only stores the
 * providers, so nothing is resolved until get() runs. get() then pulls one value from each
 * provider and passes them through newInstance, which calls the manager's constructor. create() is
 * a static equivalent of the constructor.
 */
package com.ixbevex.coreui.notifications.system;

import com.ixbevex.corestorage.model.notification.NotificationStorage;
import com.ixbevex.coreui.notifications.system.migration.MigrationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemNotificationManager_Factory implements Factory<SystemNotificationManager> {
  private final Provider<SystemNotificationShower> systemNotificationShowerProvider;

  private final Provider<SystemNotificationChatCache> systemNotificationChatCacheProvider;

  private final Provider<NotificationStorage> notificationStorageProvider;

  private final Provider<MigrationHelper> migrationHelperProvider;

  public SystemNotificationManager_Factory(
      Provider<SystemNotificationShower> systemNotificationShowerProvider,
      Provider<SystemNotificationChatCache> systemNotificationChatCacheProvider,
      Provider<NotificationStorage> notificationStorageProvider,
      Provider<MigrationHelper> migrationHelperProvider) {
    this.systemNotificationShowerProvider = systemNotificationShowerProvider;
    this.systemNotificationChatCacheProvider = systemNotificationChatCacheProvider;
    this.notificationStorageProvider = notificationStorageProvider;
    this.migrationHelperProvider = migrationHelperProvider;
  }

  @Override
  public SystemNotificationManager get() {
    // Each call queries every provider again, so whether the four dependencies are shared or
    // freshly built depends on how those providers behave. The argument order must match the
    // parameters of newInstance.
    return newInstance(systemNotificationShowerProvider.get(), systemNotificationChatCacheProvider.get(), notificationStorageProvider.get(), migrationHelperProvider.get());
  }

  public static SystemNotificationManager_Factory create(
      Provider<SystemNotificationShower> systemNotificationShowerProvider,
      Provider<SystemNotificationChatCache> systemNotificationChatCacheProvider,
      Provider<NotificationStorage> notificationStorageProvider,
      Provider<MigrationHelper> migrationHelperProvider) {
    return new SystemNotificationManager_Factory(systemNotificationShowerProvider, systemNotificationChatCacheProvider, notificationStorageProvider, migrationHelperProvider);
  }

  /**
   * Builds the manager straight from already-resolved objects, without touching any provider.
   */
  public static SystemNotificationManager newInstance(SystemNotificationShower systemNotificationShower,
      SystemNotificationChatCache systemNotificationChatCache, NotificationStorage notificationStorage,
      MigrationHelper migrationHelper) {
    return new SystemNotificationManager(systemNotificationShower, systemNotificationChatCache, notificationStorage, migrationHelper);
  }
}
