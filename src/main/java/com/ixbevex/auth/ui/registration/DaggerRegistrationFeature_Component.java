/*
 * Builds the registration feature's Dagger component from a RegistrationModule, a
 * RegistrationFeatureCoordinatorModule and a Dependencies object. The avatar value and the
 * Cicerone are created once per component and then shared by every getter and by fragment
 * injection. The session, locale, error, location, email and file getters pass values straight
 * through from dependencies and null-check them. The two coordinator getters build a fresh
 * coordinator on each call, all sharing the one Cicerone.
 */
package com.ixbevex.auth.ui.registration;

import com.ixbevex.auth.ui.fillprofile.FillUserProfileFeature;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.utils.EmailValidator;
import com.ixbevex.coreentity.entity.auth.AuthTokens;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.mediacapture.MediaCaptureFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerRegistrationFeature_Component extends RegistrationFeature.Component {
  /**
   * Kept because the two coordinator getters pass this module instance to the static provide
   * methods on every call, not only during initialize.
   */
  private final RegistrationFeatureCoordinatorModule registrationFeatureCoordinatorModule;

  private final DaggerRegistrationFeature_Component component = this;

  /**
   * Set in initialize rather than in the constructor. It is wrapped in DoubleCheck, so the first
   * get() builds the value and every later get() returns that same instance.
   */
  private Provider<ObservableValue<String>> provideAvatarObservableValueProvider;

  /**
   * There is one Cicerone per component. getCicerone and both coordinator getters read it from
   * here, so every coordinator they build routes through the same HostRouter holder.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private final RegistrationFeature.Dependencies dependencies;

  private DaggerRegistrationFeature_Component(RegistrationFeature.RegistrationModule registrationModuleParam, RegistrationFeatureCoordinatorModule registrationFeatureCoordinatorModuleParam, RegistrationFeature.Dependencies dependenciesParam) {

    this.dependencies = dependenciesParam;
    this.registrationFeatureCoordinatorModule = registrationFeatureCoordinatorModuleParam;
    // initialize must run before any getter, because the provider fields stay null until it
    // assigns them.
    initialize(registrationModuleParam, registrationFeatureCoordinatorModuleParam, dependenciesParam);
  }

  public static RegistrationFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final RegistrationFeature.RegistrationModule registrationModuleParam,
      final RegistrationFeatureCoordinatorModule registrationFeatureCoordinatorModuleParam,
      final RegistrationFeature.Dependencies dependenciesParam) {
    // DoubleCheck memoizes the module's avatar value. getAvatarStateModel and
    // injectRegistrationFlowFragment therefore return one shared ObservableValue, not a new one
    // each time.
    this.provideAvatarObservableValueProvider = DoubleCheck.provider(RegistrationFeature_RegistrationModule_ProvideAvatarObservableValueFactory.create(registrationModuleParam));
    // The Cicerone factory is built from the coordinator module and memoized the same way, so it
    // is created at most once even though three methods request it.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(registrationFeatureCoordinatorModuleParam));
  }

  @Override
  public ObservableValue<String> getAvatarStateModel() {
    return provideAvatarObservableValueProvider.get();
  }

  @Override
  public ObservableValue<AuthTokens> getAuthTokensStateModel() {
    // Pass-through from dependencies with no caching here. checkNotNullFromComponent throws if the
    // dependency returns null.
    return Preconditions.checkNotNullFromComponent(dependencies.getAuthTokensObservableValue());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public LocaleManager getLocaleManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public LocationAllowedHelper getLocationAllowedHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationAllowedHelper());
  }

  @Override
  public FeatureCoordinator<FillUserProfileFeature.Action> getFillUserProfileCoordinator(
      ) {
    // Not memoized: each call asks the module for a new coordinator but passes in the shared
    // Cicerone from provideCiceroneProvider.
    return RegistrationFeatureCoordinatorModule_ProvideFillUserProfileFeatureCoordinatorFactory.provideFillUserProfileFeatureCoordinator(registrationFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public EmailValidator getEmailValidator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getEmailValidator());
  }

  @Override
  public FileHelper getFileHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFileHelper());
  }

  @Override
  public FeatureCoordinator<MediaCaptureFeature.Action> getMediaCaptureFeatureCoordinator(
      ) {
    // Works like the fill-profile coordinator: a fresh coordinator on each call, built on the
    // single cached Cicerone.
    return RegistrationFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory.provideMediaCaptureFeatureCoordinator(registrationFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(RegistrationFlowFragment fragment) {
    injectRegistrationFlowFragment(fragment);
  }

  private RegistrationFlowFragment injectRegistrationFlowFragment(RegistrationFlowFragment instance) {
    // This fragment's coordinator comes from dependencies, not from the coordinator module. The
    // two coordinator getters above never reach it.
    RegistrationFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getRegistrationFeatureCoordinator()));
    // Gets the same memoized avatar instance that getAvatarStateModel returns, so the fragment and
    // any component consumer observe one value.
    RegistrationFlowFragment_MembersInjector.injectAvatarStateModel(instance, provideAvatarObservableValueProvider.get());
    return instance;
  }

  private static final class Factory implements RegistrationFeature.Component.Factory {
    @Override
    public RegistrationFeature.Component create(RegistrationFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      // Each create builds new module instances, so separate components never share an avatar
      // value or a Cicerone.
      return new DaggerRegistrationFeature_Component(new RegistrationFeature.RegistrationModule(), new RegistrationFeatureCoordinatorModule(), dependencies);
    }
  }
}
