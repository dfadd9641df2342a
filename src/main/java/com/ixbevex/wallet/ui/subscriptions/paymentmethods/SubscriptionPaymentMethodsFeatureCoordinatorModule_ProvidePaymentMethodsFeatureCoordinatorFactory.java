/*
 * Supplies the payment-methods feature coordinator by asking
 * SubscriptionPaymentMethodsFeatureCoordinatorModule to build one around a Cicerone. As a
 * Provider, its get() pulls a Cicerone from ciceroneProvider on each request. The static
 * providePaymentMethodsFeatureCoordinator is the path the component calls directly, passing its
 * cached Cicerone. Neither path caches the coordinator, so each call returns whatever the module
 * builds at that moment.
 */
package com.ixbevex.wallet.ui.subscriptions.paymentmethods;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymentmethods.PaymentMethodsFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class SubscriptionPaymentMethodsFeatureCoordinatorModule_ProvidePaymentMethodsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PaymentMethodsFeature.Action>> {
  private final SubscriptionPaymentMethodsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public SubscriptionPaymentMethodsFeatureCoordinatorModule_ProvidePaymentMethodsFeatureCoordinatorFactory(
      SubscriptionPaymentMethodsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PaymentMethodsFeature.Action> get() {
    // Calls ciceroneProvider.get() on every request; whether that yields a shared Cicerone depends
    // on the provider handed to the constructor.
    return providePaymentMethodsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static SubscriptionPaymentMethodsFeatureCoordinatorModule_ProvidePaymentMethodsFeatureCoordinatorFactory create(
      SubscriptionPaymentMethodsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new SubscriptionPaymentMethodsFeatureCoordinatorModule_ProvidePaymentMethodsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PaymentMethodsFeature.Action> providePaymentMethodsFeatureCoordinator(
      SubscriptionPaymentMethodsFeatureCoordinatorModule instance,
      Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null coordinator.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodsFeatureCoordinator(cicerone));
  }
}
