/*
 * Wraps FeatureActivity.FeatureModule.provideAddCheckoutCard3dsResultObservable as a Dagger
 * Factory that turns the ObservableValue of add-card 3DS results into an RxJava Observable. get
 * pulls the ObservableValue from its provider on every call and passes it, with the stored module,
 * to the static helper, which rejects a null result.
 */
package com.ixbevex.toyou.android.ui.screens;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class FeatureActivity_FeatureModule_ProvideAddCheckoutCard3dsResultObservableFactory implements Factory<Observable<AddCreditCard3dsResult>> {
  private final FeatureActivity.FeatureModule module;

  /**
   * Queried on every get call, so whether the same ObservableValue comes back each time depends
   * entirely on this provider.
   */
  private final Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider;

  public FeatureActivity_FeatureModule_ProvideAddCheckoutCard3dsResultObservableFactory(
      FeatureActivity.FeatureModule module,
      Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider) {
    this.module = module;
    this.observableValueProvider = observableValueProvider;
  }

  @Override
  public Observable<AddCreditCard3dsResult> get() {
    return provideAddCheckoutCard3dsResultObservable(module, observableValueProvider.get());
  }

  public static FeatureActivity_FeatureModule_ProvideAddCheckoutCard3dsResultObservableFactory create(
      FeatureActivity.FeatureModule module,
      Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider) {
    return new FeatureActivity_FeatureModule_ProvideAddCheckoutCard3dsResultObservableFactory(module, observableValueProvider);
  }

  /**
   * Static form that callers can use without a factory instance. checkNotNullFromProvides throws
   * NullPointerException if the module method returns null and otherwise returns the result
   * unchanged.
   */
  public static Observable<AddCreditCard3dsResult> provideAddCheckoutCard3dsResultObservable(
      FeatureActivity.FeatureModule instance,
      ObservableValue<AddCreditCard3dsResult> observableValue) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddCheckoutCard3dsResultObservable(observableValue));
  }
}
