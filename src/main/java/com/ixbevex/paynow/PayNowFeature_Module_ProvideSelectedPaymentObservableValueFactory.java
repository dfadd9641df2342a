/*
 * Turns the module's selected-payment value method into a Factory. Each get() calls the module
 * anew, so a single shared value depends on the component's DoubleCheck wrapper.
 */
package com.ixbevex.paynow;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.paynow.entity.SelectedPayment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayNowFeature_Module_ProvideSelectedPaymentObservableValueFactory implements Factory<ObservableValue<SelectedPayment>> {
  private final PayNowFeature.Module module;

  public PayNowFeature_Module_ProvideSelectedPaymentObservableValueFactory(PayNowFeature.Module module) {
    this.module = module;
  }

  @Override
  public ObservableValue<SelectedPayment> get() {
    return provideSelectedPaymentObservableValue(module);
  }

  public static PayNowFeature_Module_ProvideSelectedPaymentObservableValueFactory create(
      PayNowFeature.Module module) {
    return new PayNowFeature_Module_ProvideSelectedPaymentObservableValueFactory(module);
  }

  public static ObservableValue<SelectedPayment> provideSelectedPaymentObservableValue(
      PayNowFeature.Module instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedPaymentObservableValue());
  }
}
