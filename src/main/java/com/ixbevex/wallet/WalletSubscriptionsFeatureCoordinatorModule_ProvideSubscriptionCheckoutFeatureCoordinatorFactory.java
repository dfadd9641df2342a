package com.ixbevex.wallet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.ui.subscriptions.checkout.SubscriptionCheckoutFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * Dagger factory for the SubscriptionCheckout feature coordinator in the subscriptions graph.
 */
public final class WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionCheckoutFeatureCoordinatorFactory implements Factory<FeatureCoordinator<SubscriptionCheckoutFeature.Action>> {
  private final WalletSubscriptionsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionCheckoutFeatureCoordinatorFactory(
      WalletSubscriptionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<SubscriptionCheckoutFeature.Action> get() {
    // Each call pulls a fresh value from the Cicerone provider and delegates to the module.
    return provideSubscriptionCheckoutFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionCheckoutFeatureCoordinatorFactory create(
      WalletSubscriptionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionCheckoutFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<SubscriptionCheckoutFeature.Action> provideSubscriptionCheckoutFeatureCoordinator(
      WalletSubscriptionsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Rejects a null coordinator from the module method, failing injection immediately.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionCheckoutFeatureCoordinator(cicerone));
  }
}
