/*
 * Turns the feature module's ObservableValue of an optional payment method into an Observable by
 * calling the module's providePaymentMethodObservable. get() resolves the ObservableValue provider
 * on every call and passes the result to the static method. The static method throws
 * NullPointerException if the module returns a null Observable. An empty Optional is a legitimate
 * element type here; the null check covers only the Observable itself.
 */
package com.ixbevex.paymentmethodstopup;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.payment.PaymentMethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.Optional;

import javax.inject.Provider;

public final class PaymentMethodsTopUpFeature_Module_ProvidePaymentMethodObservableFactory implements Factory<Observable<Optional<PaymentMethod>>> {
  private final PaymentMethodsTopUpFeature.Module module;

  private final Provider<ObservableValue<Optional<PaymentMethod>>> observableValueProvider;

  public PaymentMethodsTopUpFeature_Module_ProvidePaymentMethodObservableFactory(PaymentMethodsTopUpFeature.Module module, Provider<ObservableValue<Optional<PaymentMethod>>> observableValueProvider) {
    this.module = module;
    this.observableValueProvider = observableValueProvider;
  }

  @Override 
  public Observable<Optional<PaymentMethod>> get() {
    // Each call derives an Observable from whatever ObservableValue the provider returns; with a
    // memoized provider, that source is the same object every time.
    return providePaymentMethodObservable(module, observableValueProvider.get());
  }

  public static PaymentMethodsTopUpFeature_Module_ProvidePaymentMethodObservableFactory create(PaymentMethodsTopUpFeature.Module module, Provider<ObservableValue<Optional<PaymentMethod>>> observableValueProvider) {
    return new PaymentMethodsTopUpFeature_Module_ProvidePaymentMethodObservableFactory(module, observableValueProvider);
  }

  /**
   * Callers that already hold the ObservableValue can use this directly and skip the provider
   * lookup.
   */
  public static Observable<Optional<PaymentMethod>> providePaymentMethodObservable(PaymentMethodsTopUpFeature.Module instance, ObservableValue<Optional<PaymentMethod>> observableValue) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodObservable(observableValue));
  }
}
