/*
 * Supplies the add-card 3DS result stream for the order notification module. Each get pulls an
 * ObservableValue from the injected provider and passes it, with the module, to the static helper.
 * The helper calls the module's method and throws NullPointerException if the method returns null.
 */
package com.ixbevex.toyou.android.di.order;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class OrderNotificationModule_ProvideAddCheckoutCard3dsResultObservableFactory implements Factory<Observable<AddCreditCard3dsResult>> {
  private final OrderNotificationModule module;

  private final Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider;

  public OrderNotificationModule_ProvideAddCheckoutCard3dsResultObservableFactory(
      OrderNotificationModule module,
      Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider) {
    this.module = module;
    this.observableValueProvider = observableValueProvider;
  }

  @Override
  public Observable<AddCreditCard3dsResult> get() {
    // Calls the provider on every get, so this factory caches no stream of its own.
    return provideAddCheckoutCard3dsResultObservable(module, observableValueProvider.get());
  }

  public static OrderNotificationModule_ProvideAddCheckoutCard3dsResultObservableFactory create(
      OrderNotificationModule module,
      Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider) {
    return new OrderNotificationModule_ProvideAddCheckoutCard3dsResultObservableFactory(module, observableValueProvider);
  }

  public static Observable<AddCreditCard3dsResult> provideAddCheckoutCard3dsResultObservable(
      OrderNotificationModule instance, ObservableValue<AddCreditCard3dsResult> observableValue) {
    // checkNotNullFromProvides rejects a null result from the module method by throwing
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAddCheckoutCard3dsResultObservable(observableValue));
  }
}
