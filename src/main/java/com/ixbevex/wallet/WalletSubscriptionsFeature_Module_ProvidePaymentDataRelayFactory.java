/*
 * Supplies a PublishRelay of SubscriptionCheckoutPaymentData taken straight from the subscriptions
 * feature module. The factory holds no providers, so get() only forwards the stored module to the
 * static provide method.
 */
package com.ixbevex.wallet;

import com.ixbevex.wallet.entity.SubscriptionCheckoutPaymentData;
import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletSubscriptionsFeature_Module_ProvidePaymentDataRelayFactory implements Factory<PublishRelay<SubscriptionCheckoutPaymentData>> {
  private final WalletSubscriptionsFeature.Module module;

  public WalletSubscriptionsFeature_Module_ProvidePaymentDataRelayFactory(
      WalletSubscriptionsFeature.Module module) {
    this.module = module;
  }

  @Override
  public PublishRelay<SubscriptionCheckoutPaymentData> get() {
    // Every call reaches the module method again; whether publishers and subscribers share one
    // relay depends on the module or on scoping around this factory.
    return providePaymentDataRelay(module);
  }

  public static WalletSubscriptionsFeature_Module_ProvidePaymentDataRelayFactory create(
      WalletSubscriptionsFeature.Module module) {
    return new WalletSubscriptionsFeature_Module_ProvidePaymentDataRelayFactory(module);
  }

  public static PublishRelay<SubscriptionCheckoutPaymentData> providePaymentDataRelay(
      WalletSubscriptionsFeature.Module instance) {
    // A null relay from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentDataRelay());
  }
}
