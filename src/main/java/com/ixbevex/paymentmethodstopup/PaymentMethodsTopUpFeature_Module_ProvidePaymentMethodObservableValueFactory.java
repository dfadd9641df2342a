/*
 * Supplies the ObservableValue of the optional selected payment method by asking the feature
 * module for it. Both get() and the static method call providePaymentMethodObservableValue, which
 * throws NullPointerException on a null result.
 */
package com.ixbevex.paymentmethodstopup;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.payment.PaymentMethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

public final class PaymentMethodsTopUpFeature_Module_ProvidePaymentMethodObservableValueFactory implements Factory<ObservableValue<Optional<PaymentMethod>>> {
  private final PaymentMethodsTopUpFeature.Module module;

  public PaymentMethodsTopUpFeature_Module_ProvidePaymentMethodObservableValueFactory(PaymentMethodsTopUpFeature.Module module) {
    this.module = module;
  }

  @Override 
  public ObservableValue<Optional<PaymentMethod>> get() {
    // Nothing is cached here, so each get() asks the module again; the component wraps this
    // factory in DoubleCheck to keep one value per component.
    return providePaymentMethodObservableValue(module);
  }

  public static PaymentMethodsTopUpFeature_Module_ProvidePaymentMethodObservableValueFactory create(PaymentMethodsTopUpFeature.Module module) {
    return new PaymentMethodsTopUpFeature_Module_ProvidePaymentMethodObservableValueFactory(module);
  }

  public static ObservableValue<Optional<PaymentMethod>> providePaymentMethodObservableValue(
      PaymentMethodsTopUpFeature.Module instance) {
    // A null from the module is turned into NullPointerException before it can reach the fragment
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodObservableValue());
  }
}
