/*
 * Supplies a PhoneInteractor by passing the AuthPhoneInteractor from its provider to
 * AuthFeatureModule.providePhoneInteractor. get() delegates to the static provide method, which
 * rejects a null result.
 */
package com.ixbevex.auth;

import com.ixbevex.core.model.data.phone.AuthPhoneInteractor;
import com.ixbevex.core.model.data.phone.PhoneInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthFeature_AuthFeatureModule_ProvidePhoneInteractorFactory implements Factory<PhoneInteractor> {
  private final AuthFeature.AuthFeatureModule module;

  private final Provider<AuthPhoneInteractor> authPhoneInteractorProvider;

  public AuthFeature_AuthFeatureModule_ProvidePhoneInteractorFactory(
      AuthFeature.AuthFeatureModule module,
      Provider<AuthPhoneInteractor> authPhoneInteractorProvider) {
    this.module = module;
    this.authPhoneInteractorProvider = authPhoneInteractorProvider;
  }

  @Override
  public PhoneInteractor get() {
    // The AuthPhoneInteractor is fetched from the provider on each call, and the module method
    // runs again every time get() is invoked.
    return providePhoneInteractor(module, authPhoneInteractorProvider.get());
  }

  public static AuthFeature_AuthFeatureModule_ProvidePhoneInteractorFactory create(
      AuthFeature.AuthFeatureModule module,
      Provider<AuthPhoneInteractor> authPhoneInteractorProvider) {
    return new AuthFeature_AuthFeatureModule_ProvidePhoneInteractorFactory(module, authPhoneInteractorProvider);
  }

  public static PhoneInteractor providePhoneInteractor(AuthFeature.AuthFeatureModule instance,
      AuthPhoneInteractor authPhoneInteractor) {
    // Throws NullPointerException if the module method returns null instead of passing the null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneInteractor(authPhoneInteractor));
  }
}
