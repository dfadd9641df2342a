/*
 * Builds AppNotificationCleaner objects for Dagger from three providers: a system notification
 * manager, an in-app notification manager and an AnalyticsHelper. The constructor and create only
 * store the providers, and nothing is resolved until get(). get() fetches all three and passes
 * them to newInstance, so each call yields a new cleaner.
 */
package com.ixbevex.coreui.notifications;

import com.ixbevex.coreui.notifications.inapp.InAppNotificationManager;
import com.ixbevex.coreui.notifications.system.SystemNotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppNotificationCleaner_Factory implements Factory<AppNotificationCleaner> {
  private final Provider<SystemNotificationManager> systemNotificationManagerProvider;

  private final Provider<InAppNotificationManager> inAppNotificationManagerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AppNotificationCleaner_Factory(
      Provider<SystemNotificationManager> systemNotificationManagerProvider,
      Provider<InAppNotificationManager> inAppNotificationManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.systemNotificationManagerProvider = systemNotificationManagerProvider;
    this.inAppNotificationManagerProvider = inAppNotificationManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public AppNotificationCleaner get() {
    // Arguments are evaluated left to right, so the system manager is fetched first; if any
    // provider throws, no cleaner is created.
    return newInstance(systemNotificationManagerProvider.get(), inAppNotificationManagerProvider.get(), analyticsHelperProvider.get());
  }

  public static AppNotificationCleaner_Factory create(
      Provider<SystemNotificationManager> systemNotificationManagerProvider,
      Provider<InAppNotificationManager> inAppNotificationManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AppNotificationCleaner_Factory(systemNotificationManagerProvider, inAppNotificationManagerProvider, analyticsHelperProvider);
  }

  /**
   * Lets callers build a cleaner directly from dependencies they already have, skipping the
   * providers; the argument order must match the cleaner's constructor.
   */
  public static AppNotificationCleaner newInstance(
      SystemNotificationManager systemNotificationManager,
      InAppNotificationManager inAppNotificationManager, AnalyticsHelper analyticsHelper) {
    return new AppNotificationCleaner(systemNotificationManager, inAppNotificationManager, analyticsHelper);
  }
}
