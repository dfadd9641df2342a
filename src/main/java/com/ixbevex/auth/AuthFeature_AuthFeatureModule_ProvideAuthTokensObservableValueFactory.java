/*
 * Supplies the ObservableValue<AuthTokens> built by AuthFeature.AuthFeatureModule. Unlike the
 * provider-backed factories, it holds only the module. get passes the module to the static
 * provideAuthTokensObservableValue, which calls the module method of the same name with no
 * arguments and returns its result after a null check.
 */
package com.ixbevex.auth;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.auth.AuthTokens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthFeature_AuthFeatureModule_ProvideAuthTokensObservableValueFactory implements Factory<ObservableValue<AuthTokens>> {
  private final AuthFeature.AuthFeatureModule module;

  public AuthFeature_AuthFeatureModule_ProvideAuthTokensObservableValueFactory(
      AuthFeature.AuthFeatureModule module) {
    this.module = module;
  }

  @Override
  public ObservableValue<AuthTokens> get() {
    // Every get calls the module again, so whether callers share one ObservableValue depends on
    // what the module returns.
    return provideAuthTokensObservableValue(module);
  }

  public static AuthFeature_AuthFeatureModule_ProvideAuthTokensObservableValueFactory create(
      AuthFeature.AuthFeatureModule module) {
    return new AuthFeature_AuthFeatureModule_ProvideAuthTokensObservableValueFactory(module);
  }

  public static ObservableValue<AuthTokens> provideAuthTokensObservableValue(
      AuthFeature.AuthFeatureModule instance) {
    // A null from the module is turned into a NullPointerException here rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthTokensObservableValue());
  }
}
