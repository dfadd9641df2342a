/*
 * Produces InAppNotificationFactory objects for Dagger, wiring in a NotificationNavigator,
 * ContextManager, ResourceManager and UiLocalizator. The four providers are stored at construction
 * and only queried in get(). get() passes their results, in that order, to newInstance and so
 * returns a new object per call.
 */
package com.ixbevex.coreui.notifications.inapp;

import com.ixbevex.coreui.notifications.NotificationNavigator;
import com.ixbevex.coreui.ui.ContextManager;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppNotificationFactory_Factory implements Factory<InAppNotificationFactory> {
  private final Provider<NotificationNavigator> notificationNavigatorProvider;

  private final Provider<ContextManager> contextManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  /**
   * Stores the providers without calling them, so building this factory triggers no dependency
   * creation.
   */
  public InAppNotificationFactory_Factory(
      Provider<NotificationNavigator> notificationNavigatorProvider,
      Provider<ContextManager> contextManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    this.notificationNavigatorProvider = notificationNavigatorProvider;
    this.contextManagerProvider = contextManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  @Override
  public InAppNotificationFactory get() {
    // Providers are read left to right; a failure in any of them propagates out, and no object is
    // built.
    return newInstance(notificationNavigatorProvider.get(), contextManagerProvider.get(), resourceManagerProvider.get(), uiLocalizatorProvider.get());
  }

  public static InAppNotificationFactory_Factory create(
      Provider<NotificationNavigator> notificationNavigatorProvider,
      Provider<ContextManager> contextManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new InAppNotificationFactory_Factory(notificationNavigatorProvider, contextManagerProvider, resourceManagerProvider, uiLocalizatorProvider);
  }

  /**
   * The fully qualified UiLocalizator names the same type as the import; this method skips
   * providers and calls the constructor directly with the given arguments.
   */
  public static InAppNotificationFactory newInstance(
      NotificationNavigator notificationNavigator, ContextManager contextManager,
      ResourceManager resourceManager, com.ixbevex.coreui.ui.UiLocalizator uiLocalizator) {
    return new InAppNotificationFactory(notificationNavigator, contextManager, resourceManager, uiLocalizator);
  }
}
