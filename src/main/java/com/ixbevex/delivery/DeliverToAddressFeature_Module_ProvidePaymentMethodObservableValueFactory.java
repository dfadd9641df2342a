/*
 * Supplies Dagger with an ObservableValue holding a Kotlin Pair of PaymentMethod and Boolean by
 * delegating to DeliverToAddressFeature.Module. get() routes through the static provide method,
 * which rejects a null result.
 */
package com.ixbevex.delivery;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.payment.PaymentMethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Pair;

public final class DeliverToAddressFeature_Module_ProvidePaymentMethodObservableValueFactory implements Factory<ObservableValue<Pair<PaymentMethod, Boolean>>> {
  private final DeliverToAddressFeature.Module module;

  public DeliverToAddressFeature_Module_ProvidePaymentMethodObservableValueFactory(
      DeliverToAddressFeature.Module module) {
    this.module = module;
  }

  @Override
  public ObservableValue<Pair<PaymentMethod, Boolean>> get() {
    // No instance is cached here, so each call asks the module again, and whether the same
    // ObservableValue comes back depends on the module.
    return providePaymentMethodObservableValue(module);
  }

  public static DeliverToAddressFeature_Module_ProvidePaymentMethodObservableValueFactory create(
      DeliverToAddressFeature.Module module) {
    return new DeliverToAddressFeature_Module_ProvidePaymentMethodObservableValueFactory(module);
  }

  public static ObservableValue<Pair<PaymentMethod, Boolean>> providePaymentMethodObservableValue(
      DeliverToAddressFeature.Module instance) {
    // checkNotNullFromProvides returns the value unchanged, or throws NullPointerException when
    // the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodObservableValue());
  }
}
