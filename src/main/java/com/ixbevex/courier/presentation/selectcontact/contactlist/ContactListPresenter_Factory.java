/*
 * Creates ContactListPresenter objects from contact, session and mobile-settings interactors, an
 * error handler and a coordinator for the contact list feature's actions. The factory keeps one
 * provider per dependency and resolves all five on each get(), forwarding them to newInstance,
 * which calls the presenter constructor. create() builds the factory, and newInstance() serves
 * callers that already hold the values.
 */
package com.ixbevex.courier.presentation.selectcontact.contactlist;

import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.courier.ui.selectcontact.contactlist.ContactListFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactListPresenter_Factory implements Factory<ContactListPresenter> {
  private final Provider<ContactInteractor> contactInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureCoordinator<ContactListFeature.Action>> coordinatorProvider;

  /**
   * Only stores the providers and calls none of them here, so a provider that fails surfaces
   * later, inside get().
   */
  public ContactListPresenter_Factory(
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<ContactListFeature.Action>> coordinatorProvider) {
    this.contactInteractorProvider = contactInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.mobileSettingsInteractorProvider = mobileSettingsInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ContactListPresenter get() {
    // The providers are queried again on every call, in constructor order. Each presenter
    // therefore gets fresh or shared dependencies depending on how each provider is scoped.
    return newInstance(
        contactInteractorProvider.get(),
        sessionInteractorProvider.get(),
        mobileSettingsInteractorProvider.get(),
        errorHandlerProvider.get(),
        coordinatorProvider.get());
  }

  /**
   * Does the same as the public constructor and returns a new factory each time, unlike the
   * reducer factories, which hand out one shared instance.
   */
  public static ContactListPresenter_Factory create(
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<ContactListFeature.Action>> coordinatorProvider) {
    return new ContactListPresenter_Factory(
        contactInteractorProvider,
        sessionInteractorProvider,
        mobileSettingsInteractorProvider,
        errorHandlerProvider,
        coordinatorProvider);
  }

  /**
   * Argument order here must match both get() and the presenter constructor, because each value is
   * passed by position.
   */
  public static ContactListPresenter newInstance(
      ContactInteractor contactInteractor,
      SessionInteractor sessionInteractor,
      MobileSettingsInteractor mobileSettingsInteractor,
      ErrorHandler errorHandler,
      FeatureCoordinator<ContactListFeature.Action> coordinator) {
    return new ContactListPresenter(
        contactInteractor,
        sessionInteractor,
        mobileSettingsInteractor,
        errorHandler,
        coordinator);
  }
}
