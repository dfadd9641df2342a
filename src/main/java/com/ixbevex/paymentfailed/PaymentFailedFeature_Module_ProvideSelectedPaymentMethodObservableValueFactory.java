/*
 * Hands out the ObservableValue<SelectedPaymentMethod> that PaymentFailedFeature.Module creates,
 * with no other inputs. get() calls the module each time and keeps nothing, so any sharing of one
 * holder between consumers must come from the scope the graph applies around this factory. A null
 * from the module raises a NullPointerException.
 */
package com.ixbevex.paymentfailed;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.paymentfailed.entity.SelectedPaymentMethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentFailedFeature_Module_ProvideSelectedPaymentMethodObservableValueFactory implements Factory<ObservableValue<SelectedPaymentMethod>> {
  private final PaymentFailedFeature.Module module;

  public PaymentFailedFeature_Module_ProvideSelectedPaymentMethodObservableValueFactory(
      PaymentFailedFeature.Module module) {
    this.module = module;
  }

  @Override
  public ObservableValue<SelectedPaymentMethod> get() {
    return provideSelectedPaymentMethodObservableValue(module);
  }

  public static PaymentFailedFeature_Module_ProvideSelectedPaymentMethodObservableValueFactory create(
      PaymentFailedFeature.Module module) {
    return new PaymentFailedFeature_Module_ProvideSelectedPaymentMethodObservableValueFactory(module);
  }

  public static ObservableValue<SelectedPaymentMethod> provideSelectedPaymentMethodObservableValue(
      PaymentFailedFeature.Module module) {
    return Preconditions.checkNotNullFromProvides(module.provideSelectedPaymentMethodObservableValue());
  }
}
