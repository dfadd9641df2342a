/*
 * Exposes the selected payment method as an RxJava Observable for injection. get() first takes the
 * ObservableValue<SelectedPaymentMethod> from its provider and then passes it to
 * PaymentFailedFeature.Module, so the Observable comes from that holder. Whether two injections
 * share state depends on how that provider is scoped. A null from the module fails with a
 * NullPointerException and never reaches the consumer.
 */
package com.ixbevex.paymentfailed;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.paymentfailed.entity.SelectedPaymentMethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class PaymentFailedFeature_Module_ProvideSelectedPaymentMethodObservableFactory implements Factory<Observable<SelectedPaymentMethod>> {
  private final PaymentFailedFeature.Module module;

  private final Provider<ObservableValue<SelectedPaymentMethod>> observableValueProvider;

  public PaymentFailedFeature_Module_ProvideSelectedPaymentMethodObservableFactory(
      PaymentFailedFeature.Module module,
      Provider<ObservableValue<SelectedPaymentMethod>> observableValueProvider) {
    this.module = module;
    this.observableValueProvider = observableValueProvider;
  }

  @Override
  public Observable<SelectedPaymentMethod> get() {
    // Each get() calls the module again and keeps no result, so any sharing of the Observable must
    // come from scoping outside this factory.
    return provideSelectedPaymentMethodObservable(module, observableValueProvider.get());
  }

  public static PaymentFailedFeature_Module_ProvideSelectedPaymentMethodObservableFactory create(
      PaymentFailedFeature.Module module,
      Provider<ObservableValue<SelectedPaymentMethod>> observableValueProvider) {
    return new PaymentFailedFeature_Module_ProvideSelectedPaymentMethodObservableFactory(module, observableValueProvider);
  }

  public static Observable<SelectedPaymentMethod> provideSelectedPaymentMethodObservable(
      PaymentFailedFeature.Module module, ObservableValue<SelectedPaymentMethod> observableValue) {
    return Preconditions.checkNotNullFromProvides(module.provideSelectedPaymentMethodObservable(observableValue));
  }
}
