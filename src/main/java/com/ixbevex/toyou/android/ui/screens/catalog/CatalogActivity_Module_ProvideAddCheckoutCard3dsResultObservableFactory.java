/*
 * Builds an Observable of AddCreditCard3dsResult by passing an ObservableValue from a provider to
 * CatalogActivity.Module's provideAddCheckoutCard3dsResultObservable and refusing a null result.
 * Nothing is cached, so each get call resolves the ObservableValue again and asks the module
 * again.
 */
package com.ixbevex.toyou.android.ui.screens.catalog;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class CatalogActivity_Module_ProvideAddCheckoutCard3dsResultObservableFactory implements Factory<Observable<AddCreditCard3dsResult>> {
  private final CatalogActivity.Module module;

  private final Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider;

  public CatalogActivity_Module_ProvideAddCheckoutCard3dsResultObservableFactory(
      CatalogActivity.Module module,
      Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider) {
    this.module = module;
    this.observableValueProvider = observableValueProvider;
  }

  @Override
  public Observable<AddCreditCard3dsResult> get() {
    // The conversion is delegated to the static helper below, so the factory and any direct caller
    // of that helper share one code path.
    return provideAddCheckoutCard3dsResultObservable(module, observableValueProvider.get());
  }

  public static CatalogActivity_Module_ProvideAddCheckoutCard3dsResultObservableFactory create(
      CatalogActivity.Module module,
      Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider) {
    return new CatalogActivity_Module_ProvideAddCheckoutCard3dsResultObservableFactory(module, observableValueProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null. The
   * failure therefore shows here, not at the later subscribe.
   */
  public static Observable<AddCreditCard3dsResult> provideAddCheckoutCard3dsResultObservable(
      CatalogActivity.Module module,
      ObservableValue<AddCreditCard3dsResult> observableValue) {
    return Preconditions.checkNotNullFromProvides(module.provideAddCheckoutCard3dsResultObservable(observableValue));
  }
}
