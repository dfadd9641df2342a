package com.ixbevex.wallet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.ui.subscriptions.SubscriptionMerchantsFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * Dagger factory for the SubscriptionMerchants feature coordinator in the subscriptions graph.
 */
public final class WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionMerchantsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<SubscriptionMerchantsFeature.Action>> {
  private final WalletSubscriptionsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionMerchantsFeatureCoordinatorFactory(
      WalletSubscriptionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<SubscriptionMerchantsFeature.Action> get() {
    // Each call pulls a fresh value from the Cicerone provider and delegates to the module.
    return provideSubscriptionMerchantsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionMerchantsFeatureCoordinatorFactory create(
      WalletSubscriptionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionMerchantsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<SubscriptionMerchantsFeature.Action> provideSubscriptionMerchantsFeatureCoordinator(
      WalletSubscriptionsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Rejects a null coordinator from the module method, failing injection immediately.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionMerchantsFeatureCoordinator(cicerone));
  }
}
