/*
 * Builds ChooseCountryPresenter instances for dependency injection. Four providers are stored at
 * construction, and each get() call pulls one value from every provider and passes them to the
 * presenter constructor through newInstance. create only wraps the constructor, and newInstance
 * lets a caller that already holds the four objects skip the providers.
 */
package com.ixbevex.phoneeditor.presentation.choosecountry;

import com.ixbevex.core.model.interactor.environment.CountryEnvironmentInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.phoneeditor.ChooseCountryFeature;
import com.ixbevex.phoneeditor.utils.CountriesDataUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCountryPresenter_Factory implements Factory<ChooseCountryPresenter> {
  private final Provider<CountryEnvironmentInteractor> countryEnvironmentInteractorProvider;

  private final Provider<CountriesDataUtils> countriesDataUtilsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureCoordinator<ChooseCountryFeature.Action>> coordinatorProvider;

  public ChooseCountryPresenter_Factory(
      Provider<CountryEnvironmentInteractor> countryEnvironmentInteractorProvider,
      Provider<CountriesDataUtils> countriesDataUtilsProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<ChooseCountryFeature.Action>> coordinatorProvider) {
    this.countryEnvironmentInteractorProvider = countryEnvironmentInteractorProvider;
    this.countriesDataUtilsProvider = countriesDataUtilsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ChooseCountryPresenter get() {
    // Providers are resolved on every call, not once, so whether two presenters share an
    // interactor or coordinator depends on how each provider is bound. Java evaluates the
    // arguments left to right, so the interactor provider is asked first.
    return newInstance(countryEnvironmentInteractorProvider.get(), countriesDataUtilsProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
  }

  public static ChooseCountryPresenter_Factory create(
      Provider<CountryEnvironmentInteractor> countryEnvironmentInteractorProvider,
      Provider<CountriesDataUtils> countriesDataUtilsProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<ChooseCountryFeature.Action>> coordinatorProvider) {
    return new ChooseCountryPresenter_Factory(countryEnvironmentInteractorProvider, countriesDataUtilsProvider, errorHandlerProvider, coordinatorProvider);
  }

  public static ChooseCountryPresenter newInstance(
      CountryEnvironmentInteractor countryEnvironmentInteractor,
      CountriesDataUtils countriesDataUtils, ErrorHandler errorHandler,
      FeatureCoordinator<ChooseCountryFeature.Action> coordinator) {
    // The argument order must match the presenter constructor; all four types differ, so a swap
    // fails to compile instead of wiring the wrong object.
    return new ChooseCountryPresenter(countryEnvironmentInteractor, countriesDataUtils, errorHandler, coordinator);
  }
}
