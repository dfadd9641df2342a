/*
 * Dagger component for the phone-editor flow. It holds the bound country-state value, outside
 * dependencies and a coordinator module. It republishes many dependency getters after
 * null-checking them; their names match the ones the edit-phone and choose-country components call
 * on their dependencies. Coordinators for the edit-phone and choose-country steps are built from
 * the module together with one `Cicerone` memoized per component instance, so all coordinators
 * from one component share the same router holder. The flow fragment's coordinator instead comes
 * straight from the dependencies.
 */
package com.ixbevex.phoneeditor;

import com.ixbevex.core.model.data.phone.PhoneInteractor;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.environment.CountryEnvironmentInteractor;
import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import com.ixbevex.coreentity.entity.auth.VerificationCode;
import com.ixbevex.coreentity.entity.country.CountryCode;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.phoneeditor.ui.PhoneEditorFlowFragment;
import com.ixbevex.phoneeditor.ui.PhoneEditorFlowFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Optional;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerPhoneEditorFeature_Component extends PhoneEditorFeature.Component {
  /**
   * Bound when the component is created and returned unchanged by `getCountryStateModel()`; the
   * factory has already rejected null.
   */
  private final ObservableValue<CountryCode> countryStateModel;

  private final PhoneEditorFeature.Dependencies dependencies;

  private final PhoneEditorFeatureCoordinatorModule phoneEditorFeatureCoordinatorModule;

  private final DaggerPhoneEditorFeature_Component component = this;

  /**
   * Not final because it is assigned in `initialize`, which the constructor runs after the other
   * fields are set.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private DaggerPhoneEditorFeature_Component(
      PhoneEditorFeatureCoordinatorModule phoneEditorFeatureCoordinatorModuleParam,
      PhoneEditorFeature.Dependencies dependenciesParam,
      ObservableValue<CountryCode> countryStateModelParam) {
    this.countryStateModel = countryStateModelParam;
    this.dependencies = dependenciesParam;
    this.phoneEditorFeatureCoordinatorModule = phoneEditorFeatureCoordinatorModuleParam;
    initialize(phoneEditorFeatureCoordinatorModuleParam, dependenciesParam, countryStateModelParam);
  }

  public static PhoneEditorFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(final PhoneEditorFeatureCoordinatorModule phoneEditorFeatureCoordinatorModuleParam, final PhoneEditorFeature.Dependencies dependenciesParam, final ObservableValue<CountryCode> countryStateModelParam) {
    // `DoubleCheck.provider` memoizes the result, so the first `get()` creates the `Cicerone` and
    // every later call on this component returns that same instance.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(phoneEditorFeatureCoordinatorModuleParam));
  }

  @Override
  public ObservableValue<CountryCode> getCountryStateModel() {
    return this.countryStateModel;
  }

  @Override
  public PhoneInteractor getPhoneInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPhoneInteractor());
  }

  @Override
  public CountryEnvironmentInteractor getCountryEnvironmentInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getCountryEnvironmentInteractor());
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public ObservableValue<Optional<VerificationCode>> getVerificationCodeObservableValue() {
    // The public name differs from the dependency getter it forwards to,
    // `getOptionalObservableValue()`.
    return Preconditions.checkNotNullFromComponent(dependencies.getOptionalObservableValue());
  }

  @Override
  public PhoneFormatter getPhoneFormatter() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPhoneFormatter());
  }

  @Override
  public FeatureCoordinator<EditPhoneFeature.Action> getEditPhoneCoordinator() {
    // Builds a coordinator on each call, but always from the single memoized `Cicerone`, so
    // successive coordinators drive the same router.
    return PhoneEditorFeatureCoordinatorModule_ProvideEditPhoneFeatureCoordinatorFactory.provideEditPhoneFeatureCoordinator(phoneEditorFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public AppEnvironment getEnvironment() {
    return Preconditions.checkNotNullFromComponent(dependencies.getAppEnvironment());
  }

  @Override
  public FeatureCoordinator<ChooseCountryFeature.Action> getCountrySelectorCoordinator() {
    // Shares the memoized `Cicerone` with the edit-phone coordinator, so both steps navigate
    // through one router holder.
    return PhoneEditorFeatureCoordinatorModule_ProvideChooseCountryFeatureCoordinatorFactory.provideChooseCountryFeatureCoordinator(phoneEditorFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the same instance the coordinators above are built from.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(PhoneEditorFlowFragment phoneEditorFlowFragment) {
    injectPhoneEditorFlowFragment(phoneEditorFlowFragment);
  }

  private PhoneEditorFlowFragment injectPhoneEditorFlowFragment(PhoneEditorFlowFragment instance) {
    // Unlike the step coordinators, this one comes from the outer dependencies rather than from
    // the module and `Cicerone`.
    PhoneEditorFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getPhoneEditorFeatureCoordinator()));
    return instance;
  }

  private static final class Factory implements PhoneEditorFeature.Component.Factory {
    @Override
    public PhoneEditorFeature.Component create(
        ObservableValue<CountryCode> countryStateModelParam,
        PhoneEditorFeature.Dependencies dependencies) {
      // Both arguments are checked before any construction, so a null state model fails here
      // rather than when it is first read.
      Preconditions.checkNotNull(countryStateModelParam);
      Preconditions.checkNotNull(dependencies);
      return new DaggerPhoneEditorFeature_Component(new PhoneEditorFeatureCoordinatorModule(), dependencies, countryStateModelParam);
    }
  }
}
