/*
 * Builds a SystemNotificationShower for Dagger from a notification navigator, the androidx
 * NotificationManagerCompat, the ContextManager and the ResourceManager. The four providers are
 * stored at construction and read only inside get(), which resolves each one and forwards the
 * results to newInstance in constructor order. create() and newInstance are static shortcuts: the
 * first wraps providers, while the second skips them and takes finished objects.
 */
package com.ixbevex.coreui.notifications.system;

import androidx.core.app.NotificationManagerCompat;

import com.ixbevex.coreui.notifications.NotificationNavigator;
import com.ixbevex.coreui.ui.ContextManager;
import com.ixbevex.coreui.ui.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemNotificationShower_Factory implements Factory<SystemNotificationShower> {
  private final Provider<NotificationNavigator> notificationNavigatorProvider;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<ContextManager> contextManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public SystemNotificationShower_Factory(
      Provider<NotificationNavigator> notificationNavigatorProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<ContextManager> contextManagerProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.notificationNavigatorProvider = notificationNavigatorProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.contextManagerProvider = contextManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public SystemNotificationShower get() {
    // Providers are consulted in declaration order on every call. Whether repeated calls share the
    // navigator, the compat manager or the two UI managers is decided by those providers, not
    // here.
    return newInstance(notificationNavigatorProvider.get(), notificationManagerCompatProvider.get(), contextManagerProvider.get(), resourceManagerProvider.get());
  }

  public static SystemNotificationShower_Factory create(
      Provider<NotificationNavigator> notificationNavigatorProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<ContextManager> contextManagerProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new SystemNotificationShower_Factory(notificationNavigatorProvider, notificationManagerCompatProvider, contextManagerProvider, resourceManagerProvider);
  }

  /**
   * Takes resolved objects directly, so any caller holding them can build a shower without a
   * provider graph.
   */
  public static SystemNotificationShower newInstance(NotificationNavigator notificationNavigator,
      NotificationManagerCompat notificationManagerCompat, ContextManager contextManager,
      ResourceManager resourceManager) {
    return new SystemNotificationShower(notificationNavigator, notificationManagerCompat, contextManager, resourceManager);
  }
}
