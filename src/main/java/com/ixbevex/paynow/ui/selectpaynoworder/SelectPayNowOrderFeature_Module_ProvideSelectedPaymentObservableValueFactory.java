/*
 * Obtains the selected-payment ObservableValue from the feature module's no-argument provide
 * method. It does no caching itself, so each get() asks the module again. In the component, the
 * DoubleCheck wrapper is what turns this into one holder per component.
 */
package com.ixbevex.paynow.ui.selectpaynoworder;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.paynow.entity.SelectedPayment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SelectPayNowOrderFeature_Module_ProvideSelectedPaymentObservableValueFactory implements Factory<ObservableValue<SelectedPayment>> {
  private final SelectPayNowOrderFeature.Module module;

  public SelectPayNowOrderFeature_Module_ProvideSelectedPaymentObservableValueFactory(
      SelectPayNowOrderFeature.Module module) {
    this.module = module;
  }

  @Override
  public ObservableValue<SelectedPayment> get() {
    // Delegates straight to the static method, so get() and a direct call behave the same.
    return provideSelectedPaymentObservableValue(module);
  }

  public static SelectPayNowOrderFeature_Module_ProvideSelectedPaymentObservableValueFactory create(
      SelectPayNowOrderFeature.Module module) {
    return new SelectPayNowOrderFeature_Module_ProvideSelectedPaymentObservableValueFactory(module);
  }

  public static ObservableValue<SelectedPayment> provideSelectedPaymentObservableValue(
      SelectPayNowOrderFeature.Module instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedPaymentObservableValue());
  }
}
