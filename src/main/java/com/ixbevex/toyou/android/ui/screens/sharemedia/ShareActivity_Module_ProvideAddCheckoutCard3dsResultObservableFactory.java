/*
 * Produces the Observable<AddCreditCard3dsResult> used by the share screen. It takes an
 * ObservableValue from its provider and passes it to
 * ShareActivity.Module.provideAddCheckoutCard3dsResultObservable. The constructor and create only
 * store the module and the provider. Every get() call asks the provider again and calls the module
 * again, with no caching. Whether two calls return the same Observable therefore depends only on
 * the provider and the module. A null result from the module is turned into an exception by the
 * static helper.
 */
package com.ixbevex.toyou.android.ui.screens.sharemedia;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ShareActivity_Module_ProvideAddCheckoutCard3dsResultObservableFactory implements Factory<Observable<AddCreditCard3dsResult>> {
  private final ShareActivity.Module module;

  private final Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider;

  public ShareActivity_Module_ProvideAddCheckoutCard3dsResultObservableFactory(ShareActivity.Module module,
      Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider) {
    this.module = module;
    this.observableValueProvider = observableValueProvider;
  }

  @Override
  public Observable<AddCreditCard3dsResult> get() {
    // The provider is read at this point, so the ObservableValue is resolved when the observable
    // is requested and not when the factory is built.
    return provideAddCheckoutCard3dsResultObservable(module, observableValueProvider.get());
  }

  public static ShareActivity_Module_ProvideAddCheckoutCard3dsResultObservableFactory create(
      ShareActivity.Module module,
      Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider) {
    return new ShareActivity_Module_ProvideAddCheckoutCard3dsResultObservableFactory(module, observableValueProvider);
  }

  /**
   * Static, so code that already has the module and the value can get the observable without a
   * factory instance. checkNotNullFromProvides throws if the module method returns null.
   */
  public static Observable<AddCreditCard3dsResult> provideAddCheckoutCard3dsResultObservable(
      ShareActivity.Module instance, ObservableValue<AddCreditCard3dsResult> observableValue) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddCheckoutCard3dsResultObservable(observableValue));
  }
}
