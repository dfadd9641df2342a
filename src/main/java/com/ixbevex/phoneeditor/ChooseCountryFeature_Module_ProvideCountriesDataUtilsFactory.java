/*
 * Dagger factory for `CountriesDataUtils`. It combines the choose-country module with an
 * `AppEnvironment` taken from its provider. The static `provideCountriesDataUtils` delegates to
 * the module and rejects a null result; both `get()` and component code call it.
 */
package com.ixbevex.phoneeditor;

import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import com.ixbevex.phoneeditor.utils.CountriesDataUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseCountryFeature_Module_ProvideCountriesDataUtilsFactory implements Factory<CountriesDataUtils> {
  private final ChooseCountryFeature.Module module;

  private final Provider<AppEnvironment> environmentProvider;

  public ChooseCountryFeature_Module_ProvideCountriesDataUtilsFactory(
      ChooseCountryFeature.Module module, Provider<AppEnvironment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public CountriesDataUtils get() {
    // The environment is read at call time, so each `get()` uses the provider's current value.
    return provideCountriesDataUtils(module, environmentProvider.get());
  }

  public static ChooseCountryFeature_Module_ProvideCountriesDataUtilsFactory create(
      ChooseCountryFeature.Module module, Provider<AppEnvironment> environmentProvider) {
    return new ChooseCountryFeature_Module_ProvideCountriesDataUtilsFactory(module, environmentProvider);
  }

  public static CountriesDataUtils provideCountriesDataUtils(
      ChooseCountryFeature.Module instance, AppEnvironment environment) {
    // Throws a `NullPointerException` if the module returns null for the given environment.
    return Preconditions.checkNotNullFromProvides(instance.provideCountriesDataUtils(environment));
  }
}
