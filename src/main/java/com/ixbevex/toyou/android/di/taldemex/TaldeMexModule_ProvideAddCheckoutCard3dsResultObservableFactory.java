/*
 * Supplies an Observable of AddCreditCard3dsResult by passing an ObservableValue from its provider
 * to TaldeMexModule.provideAddCheckoutCard3dsResultObservable. get() resolves the provider and
 * delegates to the static method, which checks that the result is not null.
 */
package com.ixbevex.toyou.android.di.taldemex;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class TaldeMexModule_ProvideAddCheckoutCard3dsResultObservableFactory implements Factory<Observable<AddCreditCard3dsResult>> {
  private final TaldeMexModule module;

  private final Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider;

  public TaldeMexModule_ProvideAddCheckoutCard3dsResultObservableFactory(TaldeMexModule module, Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider) {
    this.module = module;
    this.observableValueProvider = observableValueProvider;
  }

  @Override
  public Observable<AddCreditCard3dsResult> get() {
    // The ObservableValue provider is queried anew on each call. The returned stream therefore
    // comes from whatever instance that provider yields at that moment.
    return provideAddCheckoutCard3dsResultObservable(module, observableValueProvider.get());
  }

  public static TaldeMexModule_ProvideAddCheckoutCard3dsResultObservableFactory create(TaldeMexModule module, Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider) {
    return new TaldeMexModule_ProvideAddCheckoutCard3dsResultObservableFactory(module, observableValueProvider);
  }

  public static Observable<AddCreditCard3dsResult> provideAddCheckoutCard3dsResultObservable(TaldeMexModule instance, ObservableValue<AddCreditCard3dsResult> observableValue) {
    // A null Observable from the module ends in a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAddCheckoutCard3dsResultObservable(observableValue));
  }
}
