/*
 * Supplies the ObservableValue holding an Optional VerificationCode by calling
 * AuthFeatureModule.provideVerificationCodeObservableValue. That method takes no inputs, so the
 * factory needs only the module.
 */
package com.ixbevex.auth;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.auth.VerificationCode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

public final class AuthFeature_AuthFeatureModule_ProvideVerificationCodeObservableValueFactory implements Factory<ObservableValue<Optional<VerificationCode>>> {
  private final AuthFeature.AuthFeatureModule module;

  public AuthFeature_AuthFeatureModule_ProvideVerificationCodeObservableValueFactory(
      AuthFeature.AuthFeatureModule module) {
    this.module = module;
  }

  @Override
  public ObservableValue<Optional<VerificationCode>> get() {
    // Calls the module on every get(); having one shared instance per component depends on the
    // caller caching this factory.
    return provideVerificationCodeObservableValue(module);
  }

  public static AuthFeature_AuthFeatureModule_ProvideVerificationCodeObservableValueFactory create(
      AuthFeature.AuthFeatureModule module) {
    return new AuthFeature_AuthFeatureModule_ProvideVerificationCodeObservableValueFactory(module);
  }

  public static ObservableValue<Optional<VerificationCode>> provideVerificationCodeObservableValue(
      AuthFeature.AuthFeatureModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationCodeObservableValue());
  }
}
