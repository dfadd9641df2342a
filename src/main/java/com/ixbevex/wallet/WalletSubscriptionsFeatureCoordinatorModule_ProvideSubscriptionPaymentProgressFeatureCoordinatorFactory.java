package com.ixbevex.wallet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.ui.subscriptions.progress.SubscriptionPaymentProgressFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * Dagger factory for the SubscriptionPaymentProgress feature coordinator in the subscriptions graph.
 */
public final class WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionPaymentProgressFeatureCoordinatorFactory implements Factory<FeatureCoordinator<SubscriptionPaymentProgressFeature.Action>> {
  private final WalletSubscriptionsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionPaymentProgressFeatureCoordinatorFactory(
      WalletSubscriptionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<SubscriptionPaymentProgressFeature.Action> get() {
    // Each call pulls a fresh value from the Cicerone provider and delegates to the module.
    return provideSubscriptionPaymentProgressFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionPaymentProgressFeatureCoordinatorFactory create(
      WalletSubscriptionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionPaymentProgressFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<SubscriptionPaymentProgressFeature.Action> provideSubscriptionPaymentProgressFeatureCoordinator(
      WalletSubscriptionsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Rejects a null coordinator from the module method, failing injection immediately.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionPaymentProgressFeatureCoordinator(cicerone));
  }
}
