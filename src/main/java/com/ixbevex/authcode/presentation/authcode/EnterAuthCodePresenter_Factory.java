/*
 * Builds EnterAuthCodePresenter instances from eight Provider objects, one for each constructor
 * argument. get() asks every provider for its value at call time and passes the values to
 * newInstance. Each call therefore yields a new presenter built from whatever the providers
 * currently return. create() is a static alternative to the constructor. newInstance() lets a
 * caller that already holds the eight values build a presenter without providers. No null checks
 * are applied to the provided values; they go straight to the presenter constructor.
 */
package com.ixbevex.authcode.presentation.authcode;

import com.ixbevex.authcode.EnterAuthCodeFeature;
import com.ixbevex.authcode.utils.EnterAuthCodePlugin;
import com.ixbevex.core.model.data.phone.PhoneInteractor;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.coreentity.entity.auth.VerificationCode;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;

import dagger.internal.Factory;

import java.util.Optional;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EnterAuthCodePresenter_Factory implements Factory<EnterAuthCodePresenter> {
  // The phone number comes through a provider like the other arguments, not as a fixed value held
  // by the factory.
  private final Provider<String> phoneProvider;

  private final Provider<PhoneInteractor> phoneInteractorProvider;

  private final Provider<ObservableValue<Optional<VerificationCode>>> verificationCodeObservableValueProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<EnterAuthCodePlugin> enterAuthCodePluginProvider;

  private final Provider<FeatureCoordinator<EnterAuthCodeFeature.Action>> coordinatorProvider;

  // Only stores the providers. None of them is called until get(), so building the factory has no
  // effect on the dependencies.
  public EnterAuthCodePresenter_Factory(Provider<String> phoneProvider,
      Provider<PhoneInteractor> phoneInteractorProvider,
      Provider<ObservableValue<Optional<VerificationCode>>> verificationCodeObservableValueProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<EnterAuthCodePlugin> enterAuthCodePluginProvider,
      Provider<FeatureCoordinator<EnterAuthCodeFeature.Action>> coordinatorProvider) {
    this.phoneProvider = phoneProvider;
    this.phoneInteractorProvider = phoneInteractorProvider;
    this.verificationCodeObservableValueProvider = verificationCodeObservableValueProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.enterAuthCodePluginProvider = enterAuthCodePluginProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public EnterAuthCodePresenter get() {
    // Providers are queried in constructor-argument order. If one throws, creation stops and no
    // presenter is returned.
    return newInstance(phoneProvider.get(), phoneInteractorProvider.get(), verificationCodeObservableValueProvider.get(), errorHandlerProvider.get(), notificationManagerProvider.get(), resourceManagerProvider.get(), enterAuthCodePluginProvider.get(), coordinatorProvider.get());
  }

  // Same as the constructor, offered as a static method for callers that expect a factory method.
  public static EnterAuthCodePresenter_Factory create(Provider<String> phoneProvider,
      Provider<PhoneInteractor> phoneInteractorProvider,
      Provider<ObservableValue<Optional<VerificationCode>>> verificationCodeObservableValueProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<EnterAuthCodePlugin> enterAuthCodePluginProvider,
      Provider<FeatureCoordinator<EnterAuthCodeFeature.Action>> coordinatorProvider) {
    return new EnterAuthCodePresenter_Factory(phoneProvider, phoneInteractorProvider, verificationCodeObservableValueProvider, errorHandlerProvider, notificationManagerProvider, resourceManagerProvider, enterAuthCodePluginProvider, coordinatorProvider);
  }

  // Passes its arguments straight to the presenter constructor with no checks. get() uses it, and
  // callers holding the values can call it directly.
  public static EnterAuthCodePresenter newInstance(String phone, PhoneInteractor phoneInteractor,
      ObservableValue<Optional<VerificationCode>> verificationCodeObservableValue,
      ErrorHandler errorHandler, NotificationManager notificationManager,
      ResourceManager resourceManager, EnterAuthCodePlugin enterAuthCodePlugin,
      FeatureCoordinator<EnterAuthCodeFeature.Action> coordinator) {
    return new EnterAuthCodePresenter(phone, phoneInteractor, verificationCodeObservableValue, errorHandler, notificationManager, resourceManager, enterAuthCodePlugin, coordinator);
  }
}
