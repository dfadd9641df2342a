/*
 * Turns the selected-payment ObservableValue into an Observable through the feature module's
 * provide method. get() first resolves the ObservableValue from its provider, then delegates to
 * the static method. That static method is also callable directly with an existing holder, and it
 * rejects a null result.
 */
package com.ixbevex.paynow.ui.selectpaynoworder;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.paynow.entity.SelectedPayment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SelectPayNowOrderFeature_Module_ProvideSelectedPaymentObservableFactory implements Factory<Observable<SelectedPayment>> {
  private final SelectPayNowOrderFeature.Module module;

  private final Provider<ObservableValue<SelectedPayment>> observableProvider;

  public SelectPayNowOrderFeature_Module_ProvideSelectedPaymentObservableFactory(
      SelectPayNowOrderFeature.Module module,
      Provider<ObservableValue<SelectedPayment>> observableProvider) {
    this.module = module;
    this.observableProvider = observableProvider;
  }

  @Override
  public Observable<SelectedPayment> get() {
    // The ObservableValue is fetched on every call; the component wraps this factory in
    // DoubleCheck, which is what keeps a single Observable per component.
    return provideSelectedPaymentObservable(module, observableProvider.get());
  }

  public static SelectPayNowOrderFeature_Module_ProvideSelectedPaymentObservableFactory create(
      SelectPayNowOrderFeature.Module module,
      Provider<ObservableValue<SelectedPayment>> observableProvider) {
    return new SelectPayNowOrderFeature_Module_ProvideSelectedPaymentObservableFactory(module, observableProvider);
  }

  public static Observable<SelectedPayment> provideSelectedPaymentObservable(
      SelectPayNowOrderFeature.Module instance, ObservableValue<SelectedPayment> observable) {
    // Throws NullPointerException if the module's provide method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedPaymentObservable(observable));
  }
}
