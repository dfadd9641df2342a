/*
 * Fills the four injectable fields of a checkout fragment. injectMembers resolves each provider
 * once per call and hands the value to a matching static setter, which assigns the field directly.
 * The static setters can also be called on their own; the checkout component does this with values
 * taken straight from its dependencies rather than from providers.
 */
package com.ixbevex.courier.ui.checkout;

import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourierCheckoutFragment_MembersInjector implements MembersInjector<CourierCheckoutFragment> {
  /**
   * The providers are read only inside injectMembers, so values are resolved at injection time,
   * not when this injector is created.
   */
  private final Provider<FeatureCoordinator<CourierCheckoutFeature.Action>> coordinatorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public CourierCheckoutFragment_MembersInjector(
      Provider<FeatureCoordinator<CourierCheckoutFeature.Action>> coordinatorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static MembersInjector<CourierCheckoutFragment> create(
      Provider<FeatureCoordinator<CourierCheckoutFeature.Action>> coordinatorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new CourierCheckoutFragment_MembersInjector(coordinatorProvider, notificationManagerProvider, uiLocalizatorProvider, resourceManagerProvider);
  }

  /**
   * Assigns the fields in a fixed order: coordinator, notification manager, localizator, then
   * resource manager. A provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(CourierCheckoutFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  public static void injectCoordinator(CourierCheckoutFragment instance,
      FeatureCoordinator<CourierCheckoutFeature.Action> coordinator) {
    // This is a plain field assignment with no null check, so the fragment's fields must be
    // visible to this package.
    instance.coordinator = coordinator;
  }

  public static void injectNotificationManager(CourierCheckoutFragment instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectUiLocalizator(CourierCheckoutFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectResourceManager(CourierCheckoutFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }
}
