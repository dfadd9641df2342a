/*
 * Builds ChangeEmailPresenter instances for Dagger by holding one Provider per constructor
 * dependency and resolving them only when a presenter is requested. The constructor or the static
 * create method captures the six providers. get then pulls a value from each one and hands them to
 * newInstance, which calls the presenter constructor directly. Callers that already hold resolved
 * dependencies can skip the providers and call newInstance themselves.
 */
package com.ixbevex.more.presentation.changeemail;

import com.ixbevex.core.model.interactor.emailverification.EmailVerificationInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.more.ui.changeemail.ChangeEmailFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeEmailPresenter_Factory implements Factory<ChangeEmailPresenter> {
  /**
   * Providers are kept unresolved, so building the factory builds no dependency; the first get
   * call is the earliest point any of them is asked for a value.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<EmailVerificationInteractor> emailVerificationInteractorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * The Action type argument ties this coordinator to ChangeEmailFeature, so a coordinator typed
   * to another feature's actions cannot be wired in here.
   */
  private final Provider<FeatureCoordinator<ChangeEmailFeature.Action>> coordinatorProvider;

  public ChangeEmailPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<EmailVerificationInteractor> emailVerificationInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<ChangeEmailFeature.Action>> coordinatorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.emailVerificationInteractorProvider = emailVerificationInteractorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ChangeEmailPresenter get() {
    // Each call asks every provider again and constructs a new presenter, so the factory itself
    // keeps no presenter between calls; whether the dependencies repeat depends on how each
    // provider is bound. The providers are read in constructor-parameter order.
    return newInstance(userInteractorProvider.get(), emailVerificationInteractorProvider.get(), notificationManagerProvider.get(), resourceManagerProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
  }

  public static ChangeEmailPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<EmailVerificationInteractor> emailVerificationInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<ChangeEmailFeature.Action>> coordinatorProvider) {
    return new ChangeEmailPresenter_Factory(userInteractorProvider, emailVerificationInteractorProvider, notificationManagerProvider, resourceManagerProvider, errorHandlerProvider, coordinatorProvider);
  }

  public static ChangeEmailPresenter newInstance(UserInteractor userInteractor,
      EmailVerificationInteractor emailVerificationInteractor,
      NotificationManager notificationManager, ResourceManager resourceManager,
      ErrorHandler errorHandler,
      FeatureCoordinator<ChangeEmailFeature.Action> coordinator) {
    return new ChangeEmailPresenter(userInteractor, emailVerificationInteractor, notificationManager, resourceManager, errorHandler, coordinator);
  }
}
