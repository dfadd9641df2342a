/*
 * Supplies the observable holder for an optional verification code, taken from the change-phone
 * module with no other input. get delegates through the static helper on every call. This factory
 * keeps no copy of its own, so whether callers share one holder depends on the module.
 */
package com.ixbevex.more.ui.changephoneflow;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.auth.VerificationCode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

public final class ChangePhoneFeature_Module_ProvideVerificationCodeObservableValueFactory implements Factory<ObservableValue<Optional<VerificationCode>>> {
  private final ChangePhoneFeature.Module module;

  public ChangePhoneFeature_Module_ProvideVerificationCodeObservableValueFactory(
      ChangePhoneFeature.Module module) {
    this.module = module;
  }

  @Override
  public ObservableValue<Optional<VerificationCode>> get() {
    return provideVerificationCodeObservableValue(module);
  }

  public static ChangePhoneFeature_Module_ProvideVerificationCodeObservableValueFactory create(
      ChangePhoneFeature.Module module) {
    return new ChangePhoneFeature_Module_ProvideVerificationCodeObservableValueFactory(module);
  }

  /**
   * A null from the module's provideVerificationCodeObservableValue is rejected with a
   * NullPointerException. An empty Optional inside the holder is still allowed.
   */
  public static ObservableValue<Optional<VerificationCode>> provideVerificationCodeObservableValue(
      ChangePhoneFeature.Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationCodeObservableValue());
  }
}
