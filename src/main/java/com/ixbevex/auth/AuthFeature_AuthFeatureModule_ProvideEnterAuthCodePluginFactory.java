/*
 * Builds the EnterAuthCodePlugin for the auth feature. It takes an auth-token observable and an
 * AuthPhoneInteractor from two providers and hands both to
 * AuthFeatureModule.provideEnterAuthCodePlugin. The static create method wires up an instance, and
 * get() resolves the inputs on each call. The static provide method holds the null check, so it
 * can also be called without a factory instance.
 */
package com.ixbevex.auth;

import com.ixbevex.authcode.utils.EnterAuthCodePlugin;
import com.ixbevex.core.model.data.phone.AuthPhoneInteractor;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.auth.AuthTokens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthFeature_AuthFeatureModule_ProvideEnterAuthCodePluginFactory implements Factory<EnterAuthCodePlugin> {
  private final AuthFeature.AuthFeatureModule module;

  private final Provider<ObservableValue<AuthTokens>> authTokensObservableValueProvider;

  private final Provider<AuthPhoneInteractor> authPhoneInteractorProvider;

  /**
   * Only stores the providers and calls neither of them, so nothing is resolved until get() runs.
   */
  public AuthFeature_AuthFeatureModule_ProvideEnterAuthCodePluginFactory(
      AuthFeature.AuthFeatureModule module,
      Provider<ObservableValue<AuthTokens>> authTokensObservableValueProvider,
      Provider<AuthPhoneInteractor> authPhoneInteractorProvider) {
    this.module = module;
    this.authTokensObservableValueProvider = authTokensObservableValueProvider;
    this.authPhoneInteractorProvider = authPhoneInteractorProvider;
  }

  @Override
  public EnterAuthCodePlugin get() {
    // Pulls new values from both providers on every call; any caching must come from the providers
    // passed in or from a wrapper around this factory.
    return provideEnterAuthCodePlugin(module, authTokensObservableValueProvider.get(), authPhoneInteractorProvider.get());
  }

  public static AuthFeature_AuthFeatureModule_ProvideEnterAuthCodePluginFactory create(
      AuthFeature.AuthFeatureModule module,
      Provider<ObservableValue<AuthTokens>> authTokensObservableValueProvider,
      Provider<AuthPhoneInteractor> authPhoneInteractorProvider) {
    return new AuthFeature_AuthFeatureModule_ProvideEnterAuthCodePluginFactory(module, authTokensObservableValueProvider, authPhoneInteractorProvider);
  }

  public static EnterAuthCodePlugin provideEnterAuthCodePlugin(AuthFeature.AuthFeatureModule instance, ObservableValue<AuthTokens> authTokensObservableValue, AuthPhoneInteractor authPhoneInteractor) {
    // A null result from the module method is turned into a NullPointerException here, so callers
    // never receive null from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideEnterAuthCodePlugin(authTokensObservableValue, authPhoneInteractor));
  }
}
