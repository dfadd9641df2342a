/*
 * Supplies the ObservableValue holding an optional selected PaymentMethod by calling the feature
 * Module's provide method. It caches nothing itself; the component wraps it in DoubleCheck so that
 * its fragments share one value.
 */
package com.ixbevex.wallet.ui.subscriptions.paymentmethods;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.payment.PaymentMethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

public final class SubscriptionPaymentMethodsFeature_Module_ProvidePaymentMethodObservableValueFactory implements Factory<ObservableValue<Optional<PaymentMethod>>> {
  private final SubscriptionPaymentMethodsFeature.Module module;

  public SubscriptionPaymentMethodsFeature_Module_ProvidePaymentMethodObservableValueFactory(
      SubscriptionPaymentMethodsFeature.Module module) {
    this.module = module;
  }

  @Override
  public ObservableValue<Optional<PaymentMethod>> get() {
    return providePaymentMethodObservableValue(module);
  }

  public static SubscriptionPaymentMethodsFeature_Module_ProvidePaymentMethodObservableValueFactory create(
      SubscriptionPaymentMethodsFeature.Module module) {
    return new SubscriptionPaymentMethodsFeature_Module_ProvidePaymentMethodObservableValueFactory(module);
  }

  public static ObservableValue<Optional<PaymentMethod>> providePaymentMethodObservableValue(
      SubscriptionPaymentMethodsFeature.Module instance) {
    // Optional lets an empty selection be held without null. The ObservableValue itself must be
    // non-null, or NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodObservableValue());
  }
}
