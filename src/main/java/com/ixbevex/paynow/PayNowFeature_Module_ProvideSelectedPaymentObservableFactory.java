/*
 * Derives the selected-payment Observable from the module and an ObservableValue. The value comes
 * from a provider captured at construction and resolved only when get() runs; the static method
 * passes it to the module and rejects a null result.
 */
package com.ixbevex.paynow;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.paynow.entity.SelectedPayment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayNowFeature_Module_ProvideSelectedPaymentObservableFactory implements Factory<Observable<SelectedPayment>> {
  private final PayNowFeature.Module module;

  // Only the reference is stored; it is resolved inside get(), so its get() is not called until
  // this factory's get() runs.
  private final Provider<ObservableValue<SelectedPayment>> observableProvider;

  public PayNowFeature_Module_ProvideSelectedPaymentObservableFactory(PayNowFeature.Module module,
      Provider<ObservableValue<SelectedPayment>> observableProvider) {
    this.module = module;
    this.observableProvider = observableProvider;
  }

  @Override
  public Observable<SelectedPayment> get() {
    // Each call resolves the value provider again. With the component's memoized provider, every
    // call sees the same ObservableValue.
    return provideSelectedPaymentObservable(module, observableProvider.get());
  }

  public static PayNowFeature_Module_ProvideSelectedPaymentObservableFactory create(
      PayNowFeature.Module module, Provider<ObservableValue<SelectedPayment>> observableProvider) {
    return new PayNowFeature_Module_ProvideSelectedPaymentObservableFactory(module, observableProvider);
  }

  public static Observable<SelectedPayment> provideSelectedPaymentObservable(PayNowFeature.Module instance,
      ObservableValue<SelectedPayment> observable) {
    // A null Observable from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedPaymentObservable(observable));
  }
}
