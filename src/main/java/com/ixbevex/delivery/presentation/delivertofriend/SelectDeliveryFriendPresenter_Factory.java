/*
 * Builds SelectDeliveryFriendPresenter instances for Dagger from five dependency providers,
 * including a coordinator typed by the select delivery friend feature's Action. The providers are
 * stored once in final fields and are not called at construction. Each get call resolves them in
 * declaration order and forwards the results positionally through newInstance to the presenter
 * constructor. No other state is kept between calls.
 */
package com.ixbevex.delivery.presentation.delivertofriend;

import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.delivery.SelectDeliveryFriendFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectDeliveryFriendPresenter_Factory implements Factory<SelectDeliveryFriendPresenter> {
  private final Provider<ContactInteractor> contactInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureCoordinator<SelectDeliveryFriendFeature.Action>> coordinatorProvider;

  public SelectDeliveryFriendPresenter_Factory(
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<SelectDeliveryFriendFeature.Action>> coordinatorProvider) {
    this.contactInteractorProvider = contactInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.mobileSettingsInteractorProvider = mobileSettingsInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public SelectDeliveryFriendPresenter get() {
    // A new presenter is built on every call; calling get three times resolves each of the five
    // providers three times, which is fifteen provider calls in total.
    return newInstance(contactInteractorProvider.get(), sessionInteractorProvider.get(), mobileSettingsInteractorProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
  }

  /**
   * Same effect as the constructor, exposed as a static method so wiring code need not use new.
   */
  public static SelectDeliveryFriendPresenter_Factory create(
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<SelectDeliveryFriendFeature.Action>> coordinatorProvider) {
    return new SelectDeliveryFriendPresenter_Factory(contactInteractorProvider, sessionInteractorProvider, mobileSettingsInteractorProvider, errorHandlerProvider, coordinatorProvider);
  }

  /**
   * Takes already resolved dependencies and skips the providers. Keep the argument order in step
   * with get and with the presenter constructor, which take the same five types in the same
   * sequence.
   */
  public static SelectDeliveryFriendPresenter newInstance(ContactInteractor contactInteractor,
      SessionInteractor sessionInteractor, MobileSettingsInteractor mobileSettingsInteractor,
      ErrorHandler errorHandler,
      FeatureCoordinator<SelectDeliveryFriendFeature.Action> coordinator) {
    return new SelectDeliveryFriendPresenter(contactInteractor, sessionInteractor, mobileSettingsInteractor, errorHandler, coordinator);
  }
}
