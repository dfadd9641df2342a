/*
 * Adapts an ObservableValue holding an optional PaymentMethod into an Observable for Dagger
 * consumers. Each get fetches the ObservableValue from its provider and passes it to
 * WalletTopUpFeature.Module to obtain the stream, which must not be null. The input type matches
 * what the payment-method ObservableValue factory returns.
 */
package com.ixbevex.wallet;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.payment.PaymentMethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.Optional;

import javax.inject.Provider;

public final class WalletTopUpFeature_Module_ProvidePaymentMethodObservableFactory implements Factory<Observable<Optional<PaymentMethod>>> {
  private final WalletTopUpFeature.Module module;

  /**
   * The stream's source is held behind this provider, so the value object is looked up afresh on
   * every get.
   */
  private final Provider<ObservableValue<Optional<PaymentMethod>>> observableValueProvider;

  public WalletTopUpFeature_Module_ProvidePaymentMethodObservableFactory(
      WalletTopUpFeature.Module module,
      Provider<ObservableValue<Optional<PaymentMethod>>> observableValueProvider) {
    this.module = module;
    this.observableValueProvider = observableValueProvider;
  }

  @Override
  public Observable<Optional<PaymentMethod>> get() {
    // If the provider's binding is unscoped, each call wraps a different ObservableValue, and
    // subscribers to separate results would not see each other's updates.
    return providePaymentMethodObservable(module, observableValueProvider.get());
  }

  public static WalletTopUpFeature_Module_ProvidePaymentMethodObservableFactory create(
      WalletTopUpFeature.Module module,
      Provider<ObservableValue<Optional<PaymentMethod>>> observableValueProvider) {
    return new WalletTopUpFeature_Module_ProvidePaymentMethodObservableFactory(module, observableValueProvider);
  }

  public static Observable<Optional<PaymentMethod>> providePaymentMethodObservable(
      WalletTopUpFeature.Module instance,
      ObservableValue<Optional<PaymentMethod>> observableValue) {
    // A null return from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodObservable(observableValue));
  }
}
