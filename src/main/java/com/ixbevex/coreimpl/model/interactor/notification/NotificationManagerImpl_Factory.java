/*
 * Supplies NotificationManagerImpl objects for dependency injection from five inputs: a push
 * notification data source, AppStateInfo, and the delayer, cleaner and filter manager interfaces.
 * The constructor and create() store the five providers without calling them, so building the
 * factory builds none of the dependencies. Each get() takes one value from every provider and
 * forwards them to newInstance, which passes them unchanged and in the same order to the
 * NotificationManagerImpl constructor.
 */
package com.ixbevex.coreimpl.model.interactor.notification;

import com.ixbevex.core.model.interactor.notification.NotificationCleaner;
import com.ixbevex.core.model.interactor.notification.NotificationDelayer;
import com.ixbevex.core.model.interactor.notification.NotificationFilterManager;
import com.ixbevex.coreentity.entity.appinfo.AppStateInfo;
import com.ixbevex.coreimpl.model.data.system.PushNotificationDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationManagerImpl_Factory implements Factory<NotificationManagerImpl> {
  private final Provider<PushNotificationDataSource> pushNotificationDataSourceProvider;

  /**
   * AppStateInfo comes through a provider, like the services do, so a manager built later receives
   * whatever AppStateInfo the provider returns at that moment.
   */
  private final Provider<AppStateInfo> appStateInfoProvider;

  private final Provider<NotificationDelayer> notificationDelayerProvider;

  private final Provider<NotificationCleaner> notificationCleanerProvider;

  private final Provider<NotificationFilterManager> notificationFilterManagerProvider;

  public NotificationManagerImpl_Factory(
      Provider<PushNotificationDataSource> pushNotificationDataSourceProvider,
      Provider<AppStateInfo> appStateInfoProvider,
      Provider<NotificationDelayer> notificationDelayerProvider,
      Provider<NotificationCleaner> notificationCleanerProvider,
      Provider<NotificationFilterManager> notificationFilterManagerProvider) {
    this.pushNotificationDataSourceProvider = pushNotificationDataSourceProvider;
    this.appStateInfoProvider = appStateInfoProvider;
    this.notificationDelayerProvider = notificationDelayerProvider;
    this.notificationCleanerProvider = notificationCleanerProvider;
    this.notificationFilterManagerProvider = notificationFilterManagerProvider;
  }

  @Override
  public NotificationManagerImpl get() {
    // The five providers are queried left to right, data source first and filter manager last. If
    // one provider throws, the later ones are not called and no manager is built.
    return newInstance(pushNotificationDataSourceProvider.get(), appStateInfoProvider.get(), notificationDelayerProvider.get(), notificationCleanerProvider.get(), notificationFilterManagerProvider.get());
  }

  public static NotificationManagerImpl_Factory create(
      Provider<PushNotificationDataSource> pushNotificationDataSourceProvider,
      Provider<AppStateInfo> appStateInfoProvider,
      Provider<NotificationDelayer> notificationDelayerProvider,
      Provider<NotificationCleaner> notificationCleanerProvider,
      Provider<NotificationFilterManager> notificationFilterManagerProvider) {
    return new NotificationManagerImpl_Factory(pushNotificationDataSourceProvider, appStateInfoProvider, notificationDelayerProvider, notificationCleanerProvider, notificationFilterManagerProvider);
  }

  /**
   * Builds a manager from objects the caller already holds, without the providers. get() goes
   * through this same method, so both paths end in the one constructor call.
   */
  public static NotificationManagerImpl newInstance(
      PushNotificationDataSource pushNotificationDataSource, AppStateInfo appStateInfo,
      NotificationDelayer notificationDelayer, NotificationCleaner notificationCleaner,
      NotificationFilterManager notificationFilterManager) {
    return new NotificationManagerImpl(pushNotificationDataSource, appStateInfo, notificationDelayer, notificationCleaner, notificationFilterManager);
  }
}
