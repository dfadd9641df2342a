/*
 * Supplies the Tabby feature coordinator by passing a Cicerone to
 * SubscriptionPaymentMethodsFeatureCoordinatorModule. It can be used as a Provider, whose get()
 * fetches the Cicerone each time. The component instead calls the static method with the one
 * Cicerone it caches. No coordinator is stored here, so every request builds afresh through the
 * module.
 */
package com.ixbevex.wallet.ui.subscriptions.paymentmethods;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymenttabby.TabbyFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class SubscriptionPaymentMethodsFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory implements Factory<FeatureCoordinator<TabbyFeature.Action>> {
  private final SubscriptionPaymentMethodsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public SubscriptionPaymentMethodsFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory(
      SubscriptionPaymentMethodsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<TabbyFeature.Action> get() {
    // The Cicerone is requested anew on each get(); sharing depends only on how ciceroneProvider
    // caches.
    return provideTabbyFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static SubscriptionPaymentMethodsFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory create(
      SubscriptionPaymentMethodsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new SubscriptionPaymentMethodsFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<TabbyFeature.Action> provideTabbyFeatureCoordinator(
      SubscriptionPaymentMethodsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null result from the module becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTabbyFeatureCoordinator(cicerone));
  }
}
