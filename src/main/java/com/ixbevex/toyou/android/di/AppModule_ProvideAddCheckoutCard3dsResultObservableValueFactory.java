/*
 * Hands out the ObservableValue of AddCreditCard3dsResult that AppModule provides: get() passes
 * the stored module to the static method, which calls the module and null-checks what comes back.
 */
package com.ixbevex.toyou.android.di;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAddCheckoutCard3dsResultObservableValueFactory implements Factory<ObservableValue<AddCreditCard3dsResult>> {
  private final AppModule module;

  public AppModule_ProvideAddCheckoutCard3dsResultObservableValueFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ObservableValue<AddCreditCard3dsResult> get() {
    return provideAddCheckoutCard3dsResultObservableValue(module);
  }

  public static AppModule_ProvideAddCheckoutCard3dsResultObservableValueFactory create(
      AppModule module) {
    return new AppModule_ProvideAddCheckoutCard3dsResultObservableValueFactory(module);
  }

  public static ObservableValue<AddCreditCard3dsResult> provideAddCheckoutCard3dsResultObservableValue(
      AppModule instance) {
    // The factory keeps no copy, so whether callers share one ObservableValue across get() calls
    // depends on what the module method returns each time; a null return throws
    // NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAddCheckoutCard3dsResultObservableValue());
  }
}
