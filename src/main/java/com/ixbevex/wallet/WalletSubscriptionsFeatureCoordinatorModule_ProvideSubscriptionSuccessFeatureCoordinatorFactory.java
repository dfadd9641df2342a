package com.ixbevex.wallet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.ui.subscriptions.success.SubscriptionSuccessFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * Dagger factory for the SubscriptionSuccess feature coordinator in the subscriptions graph.
 */
public final class WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionSuccessFeatureCoordinatorFactory implements Factory<FeatureCoordinator<SubscriptionSuccessFeature.Action>> {
  private final WalletSubscriptionsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionSuccessFeatureCoordinatorFactory(
      WalletSubscriptionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<SubscriptionSuccessFeature.Action> get() {
    // Each call pulls a fresh value from the Cicerone provider and delegates to the module.
    return provideSubscriptionSuccessFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionSuccessFeatureCoordinatorFactory create(
      WalletSubscriptionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionSuccessFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<SubscriptionSuccessFeature.Action> provideSubscriptionSuccessFeatureCoordinator(
      WalletSubscriptionsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Rejects a null coordinator from the module method, failing injection immediately.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionSuccessFeatureCoordinator(cicerone));
  }
}
