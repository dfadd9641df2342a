/*
 * Turns an injected ObservableValue of AddCreditCard3dsResult values into a plain RxJava
 * Observable for a Dagger graph. get() fetches the ObservableValue from its provider and passes it
 * to the nested Module's provider method. The static variants let callers create the factory or
 * run that conversion directly, and a null from the module becomes an exception.
 */
package com.ixbevex.paymentmethods;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class PaymentMethodsFeature_Module_ProvideCreditCard3dsResultObservableFactory implements Factory<Observable<AddCreditCard3dsResult>> {
  private final PaymentMethodsFeature.Module module;

  /**
   * Not cached here: each get() asks this provider again, so whether the same ObservableValue
   * comes back depends on how the graph scopes it.
   */
  private final Provider<ObservableValue<AddCreditCard3dsResult>> creditCard3dsResultObservableValueProvider;

  public PaymentMethodsFeature_Module_ProvideCreditCard3dsResultObservableFactory(
      PaymentMethodsFeature.Module module,
      Provider<ObservableValue<AddCreditCard3dsResult>> creditCard3dsResultObservableValueProvider) {
    this.module = module;
    this.creditCard3dsResultObservableValueProvider = creditCard3dsResultObservableValueProvider;
  }

  @Override
  public Observable<AddCreditCard3dsResult> get() {
    return provideCreditCard3dsResultObservable(module, creditCard3dsResultObservableValueProvider.get());
  }

  public static PaymentMethodsFeature_Module_ProvideCreditCard3dsResultObservableFactory create(
      PaymentMethodsFeature.Module module,
      Provider<ObservableValue<AddCreditCard3dsResult>> creditCard3dsResultObservableValueProvider) {
    return new PaymentMethodsFeature_Module_ProvideCreditCard3dsResultObservableFactory(module, creditCard3dsResultObservableValueProvider);
  }

  public static Observable<AddCreditCard3dsResult> provideCreditCard3dsResultObservable(
      PaymentMethodsFeature.Module module,
      ObservableValue<AddCreditCard3dsResult> creditCard3dsResultObservableValue) {
    // A null from module.provideCreditCard3dsResultObservable makes checkNotNullFromProvides throw
    // a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(module.provideCreditCard3dsResultObservable(creditCard3dsResultObservableValue));
  }
}
