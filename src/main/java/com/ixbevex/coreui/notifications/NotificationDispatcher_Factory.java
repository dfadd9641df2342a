/*
 * Assembles NotificationDispatcher instances for Dagger from six providers: the full-screen
 * shower, the system and in-app notification managers, app state info, the core
 * NotificationManager and a system notification state tracker. Construction only records the
 * providers. get() resolves every one of them on each call and forwards them in fixed order to
 * newInstance, which invokes the dispatcher's constructor. A dispatcher is therefore built anew
 * per get(), while the lifetime of each dependency is up to its own provider.
 */
package com.ixbevex.coreui.notifications;

import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.coreentity.entity.appinfo.AppStateInfo;
import com.ixbevex.coreui.notifications.fullscreen.FullScreenNotificationShower;
import com.ixbevex.coreui.notifications.inapp.InAppNotificationManager;
import com.ixbevex.coreui.notifications.system.SystemNotificationManager;
import com.ixbevex.coreui.notifications.system.SystemNotificationStateTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDispatcher_Factory implements Factory<NotificationDispatcher> {
  /**
   * Each provider field is final and set once in the constructor, and the fields are read only
   * inside get().
   */
  private final Provider<FullScreenNotificationShower> fullScreenNotificationShowerProvider;

  private final Provider<SystemNotificationManager> systemNotificationManagerProvider;

  private final Provider<InAppNotificationManager> inAppNotificationManagerProvider;

  private final Provider<AppStateInfo> appStateInfoProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<SystemNotificationStateTracker> systemNotificationStateTrackerProvider;

  /**
   * Parameter order here, in create and in newInstance is positional and must stay aligned with
   * the dispatcher constructor; all six types differ, so a misplaced argument fails to compile
   * rather than silently swapping dependencies.
   */
  public NotificationDispatcher_Factory(
      Provider<FullScreenNotificationShower> fullScreenNotificationShowerProvider,
      Provider<SystemNotificationManager> systemNotificationManagerProvider,
      Provider<InAppNotificationManager> inAppNotificationManagerProvider,
      Provider<AppStateInfo> appStateInfoProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<SystemNotificationStateTracker> systemNotificationStateTrackerProvider) {
    this.fullScreenNotificationShowerProvider = fullScreenNotificationShowerProvider;
    this.systemNotificationManagerProvider = systemNotificationManagerProvider;
    this.inAppNotificationManagerProvider = inAppNotificationManagerProvider;
    this.appStateInfoProvider = appStateInfoProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.systemNotificationStateTrackerProvider = systemNotificationStateTrackerProvider;
  }

  @Override
  public NotificationDispatcher get() {
    // The six get() calls run left to right, so an exception from an earlier provider stops later
    // ones from being queried, and no dispatcher is returned.
    return newInstance(fullScreenNotificationShowerProvider.get(), systemNotificationManagerProvider.get(), inAppNotificationManagerProvider.get(), appStateInfoProvider.get(), notificationManagerProvider.get(), systemNotificationStateTrackerProvider.get());
  }

  /**
   * Static equivalent of the constructor used when wiring the graph; it returns a new factory on
   * each call rather than a cached one.
   */
  public static NotificationDispatcher_Factory create(
      Provider<FullScreenNotificationShower> fullScreenNotificationShowerProvider,
      Provider<SystemNotificationManager> systemNotificationManagerProvider,
      Provider<InAppNotificationManager> inAppNotificationManagerProvider,
      Provider<AppStateInfo> appStateInfoProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<SystemNotificationStateTracker> systemNotificationStateTrackerProvider) {
    return new NotificationDispatcher_Factory(fullScreenNotificationShowerProvider, systemNotificationManagerProvider, inAppNotificationManagerProvider, appStateInfoProvider, notificationManagerProvider, systemNotificationStateTrackerProvider);
  }

  /**
   * Builds a dispatcher straight from concrete dependencies, bypassing the providers entirely.
   */
  public static NotificationDispatcher newInstance(
      FullScreenNotificationShower fullScreenNotificationShower,
      SystemNotificationManager systemNotificationManager,
      InAppNotificationManager inAppNotificationManager, AppStateInfo appStateInfo,
      NotificationManager notificationManager,
      SystemNotificationStateTracker systemNotificationStateTracker) {
    return new NotificationDispatcher(fullScreenNotificationShower, systemNotificationManager, inAppNotificationManager, appStateInfo, notificationManager, systemNotificationStateTracker);
  }
}
