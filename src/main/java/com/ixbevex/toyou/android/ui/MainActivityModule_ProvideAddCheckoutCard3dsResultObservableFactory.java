/*
 * Supplies an RxJava Observable of AddCreditCard3dsResult to Dagger. It takes an ObservableValue
 * from the injected provider and passes it to
 * MainActivityModule.provideAddCheckoutCard3dsResultObservable. get() resolves the provider and
 * hands off to the static method, which makes the module call and adds the null check.
 */
package com.ixbevex.toyou.android.ui;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class MainActivityModule_ProvideAddCheckoutCard3dsResultObservableFactory implements Factory<Observable<AddCreditCard3dsResult>> {
  private final MainActivityModule module;

  /**
   * Resolved only inside get(), so building this factory does not yet request the ObservableValue.
   */
  private final Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider;

  public MainActivityModule_ProvideAddCheckoutCard3dsResultObservableFactory(MainActivityModule module,
      Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider) {
    this.module = module;
    this.observableValueProvider = observableValueProvider;
  }

  @Override
  public Observable<AddCreditCard3dsResult> get() {
    // Nothing is cached here: each call fetches a fresh provider value and runs the module method
    // again.
    return provideAddCheckoutCard3dsResultObservable(module, observableValueProvider.get());
  }

  public static MainActivityModule_ProvideAddCheckoutCard3dsResultObservableFactory create(
      MainActivityModule module,
      Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider) {
    return new MainActivityModule_ProvideAddCheckoutCard3dsResultObservableFactory(module, observableValueProvider);
  }

  public static Observable<AddCreditCard3dsResult> provideAddCheckoutCard3dsResultObservable(
      MainActivityModule instance,
      ObservableValue<AddCreditCard3dsResult> observableValue) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // this path never hands out a null Observable.
    return Preconditions.checkNotNullFromProvides(instance.provideAddCheckoutCard3dsResultObservable(observableValue));
  }
}
