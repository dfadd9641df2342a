/*
 * Writes five dependencies into a MediaPickerFragment. The injector holds one provider per field.
 * injectMembers pulls from each provider in turn and assigns the result through the matching
 * static inject method. DaggerPickerFeature_Component calls those same static methods with values
 * from its Dependencies, so both paths fill the same fields.
 */
package com.selneza.mediapicker.ui.mediapicker;

import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaPickerFragment_MembersInjector implements MembersInjector<MediaPickerFragment> {
  private final Provider<FeatureCoordinator<PickerFeature.Action>> coordinatorProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  // Only the providers are kept; nothing is fetched until injectMembers runs.
  public MediaPickerFragment_MembersInjector(
      Provider<FeatureCoordinator<PickerFeature.Action>> coordinatorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<MediaPickerFragment> create(
      Provider<FeatureCoordinator<PickerFeature.Action>> coordinatorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // This is a static entry point that only wraps the constructor.
    return new MediaPickerFragment_MembersInjector(coordinatorProvider, uiLocalizatorProvider, notificationManagerProvider, resourceManagerProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(MediaPickerFragment instance) {
    // Providers are called anew on each injectMembers, in this order. If one throws, the fields
    // before it are already assigned and the ones after it stay untouched. Unlike the component
    // path, no null check is made, so a null from a provider is stored as is.
    injectCoordinator(instance, coordinatorProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  // These setters are static, so the component can use them without an injector instance. Each
  // assigns straight to a fragment field, which therefore must not be private.
  public static void injectCoordinator(MediaPickerFragment instance,
      FeatureCoordinator<PickerFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectUiLocalizator(MediaPickerFragment instance, UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectNotificationManager(MediaPickerFragment instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectResourceManager(MediaPickerFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectErrorHandler(MediaPickerFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
