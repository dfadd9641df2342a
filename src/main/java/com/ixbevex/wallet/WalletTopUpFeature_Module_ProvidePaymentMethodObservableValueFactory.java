/*
 * Obtains an ObservableValue of optional PaymentMethod from WalletTopUpFeature.Module, which needs
 * no other dependencies. Each get calls the module afresh and rejects null, so any sharing of the
 * value depends on scoping outside this class.
 */
package com.ixbevex.wallet;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.payment.PaymentMethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

public final class WalletTopUpFeature_Module_ProvidePaymentMethodObservableValueFactory implements Factory<ObservableValue<Optional<PaymentMethod>>> {
  private final WalletTopUpFeature.Module module;

  public WalletTopUpFeature_Module_ProvidePaymentMethodObservableValueFactory(
      WalletTopUpFeature.Module module) {
    this.module = module;
  }

  @Override
  public ObservableValue<Optional<PaymentMethod>> get() {
    // Because this runs on every get, an unscoped binding yields a new holder per injection.
    return providePaymentMethodObservableValue(module);
  }

  public static WalletTopUpFeature_Module_ProvidePaymentMethodObservableValueFactory create(
      WalletTopUpFeature.Module module) {
    return new WalletTopUpFeature_Module_ProvidePaymentMethodObservableValueFactory(module);
  }

  public static ObservableValue<Optional<PaymentMethod>> providePaymentMethodObservableValue(
      WalletTopUpFeature.Module instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodObservableValue());
  }
}
