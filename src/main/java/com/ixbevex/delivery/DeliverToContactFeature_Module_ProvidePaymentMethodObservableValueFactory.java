/*
 * Hands Dagger the ObservableValue of a PaymentMethod and Boolean pair produced by
 * DeliverToContactFeature.Module, checking that it is non-null before returning it.
 */
package com.ixbevex.delivery;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.payment.PaymentMethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Pair;

public final class DeliverToContactFeature_Module_ProvidePaymentMethodObservableValueFactory implements Factory<ObservableValue<Pair<PaymentMethod, Boolean>>> {
  private final DeliverToContactFeature.Module module;

  public DeliverToContactFeature_Module_ProvidePaymentMethodObservableValueFactory(
      DeliverToContactFeature.Module module) {
    // The module is stored once; its provide method takes no arguments, so no other dependency is
    // needed.
    this.module = module;
  }

  @Override
  public ObservableValue<Pair<PaymentMethod, Boolean>> get() {
    return providePaymentMethodObservableValue(module);
  }

  public static DeliverToContactFeature_Module_ProvidePaymentMethodObservableValueFactory create(
      DeliverToContactFeature.Module module) {
    return new DeliverToContactFeature_Module_ProvidePaymentMethodObservableValueFactory(module);
  }

  public static ObservableValue<Pair<PaymentMethod, Boolean>> providePaymentMethodObservableValue(
      DeliverToContactFeature.Module instance) {
    // A null from the module raises NullPointerException, and with no caching here each call to
    // get() invokes the module afresh.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodObservableValue());
  }
}
