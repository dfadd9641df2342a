/*
 * Supplies the ObservableValue of PaymentChange to Dagger by calling the argument-free
 * CourierFeature.Module.providePaymentChangeObservableValue and rejecting a null result.
 */
package com.ixbevex.courier;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.courier.entity.payment.PaymentChange;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierFeature_Module_ProvidePaymentChangeObservableValueFactory implements Factory<ObservableValue<PaymentChange>> {
  private final CourierFeature.Module module;

  public CourierFeature_Module_ProvidePaymentChangeObservableValueFactory(
      CourierFeature.Module module) {
    this.module = module;
  }

  @Override
  public ObservableValue<PaymentChange> get() {
    // No result is stored here, so each get() calls the module method again and returns whatever
    // it yields.
    return providePaymentChangeObservableValue(module);
  }

  public static CourierFeature_Module_ProvidePaymentChangeObservableValueFactory create(
      CourierFeature.Module module) {
    return new CourierFeature_Module_ProvidePaymentChangeObservableValueFactory(module);
  }

  public static ObservableValue<PaymentChange> providePaymentChangeObservableValue(
      CourierFeature.Module instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentChangeObservableValue());
  }
}
