/*
 * Turns an ObservableValue<AddCreditCard3dsResult> into an Observable<AddCreditCard3dsResult> by
 * delegating to TaxiSelectPaymentModule.provideAddCheckoutCard3dsResultObservable. get() reads the
 * provider and calls that module method each time, caching nothing. The static helper is shared by
 * get() and any direct caller, and rejects a null result.
 */
package com.ixbevex.toyou.android.ui.screens.taxi;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class TaxiSelectPaymentActivity_TaxiSelectPaymentModule_ProvideAddCheckoutCard3dsResultObservableFactory implements Factory<Observable<AddCreditCard3dsResult>> {
  private final TaxiSelectPaymentActivity.TaxiSelectPaymentModule module;

  private final Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider;

  public TaxiSelectPaymentActivity_TaxiSelectPaymentModule_ProvideAddCheckoutCard3dsResultObservableFactory(
      TaxiSelectPaymentActivity.TaxiSelectPaymentModule module,
      Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider) {
    this.module = module;
    this.observableValueProvider = observableValueProvider;
  }

  @Override
  public Observable<AddCreditCard3dsResult> get() {
    // Each call fetches from the provider again and invokes the module again, so two calls may
    // return different Observable instances.
    return provideAddCheckoutCard3dsResultObservable(module, observableValueProvider.get());
  }

  public static TaxiSelectPaymentActivity_TaxiSelectPaymentModule_ProvideAddCheckoutCard3dsResultObservableFactory create(
      TaxiSelectPaymentActivity.TaxiSelectPaymentModule module,
      Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider) {
    return new TaxiSelectPaymentActivity_TaxiSelectPaymentModule_ProvideAddCheckoutCard3dsResultObservableFactory(module, observableValueProvider);
  }

  public static Observable<AddCreditCard3dsResult> provideAddCheckoutCard3dsResultObservable(
      TaxiSelectPaymentActivity.TaxiSelectPaymentModule instance,
      ObservableValue<AddCreditCard3dsResult> observableValue) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method returns
    // null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddCheckoutCard3dsResultObservable(observableValue));
  }
}
