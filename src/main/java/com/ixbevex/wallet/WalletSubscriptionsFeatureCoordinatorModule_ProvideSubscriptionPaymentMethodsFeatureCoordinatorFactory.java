package com.ixbevex.wallet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.ui.subscriptions.paymentmethods.SubscriptionPaymentMethodsFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * Dagger factory for the SubscriptionPaymentMethods feature coordinator in the subscriptions graph.
 */
public final class WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionPaymentMethodsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<SubscriptionPaymentMethodsFeature.Action>> {
  private final WalletSubscriptionsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionPaymentMethodsFeatureCoordinatorFactory(
      WalletSubscriptionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<SubscriptionPaymentMethodsFeature.Action> get() {
    // Each call pulls a fresh value from the Cicerone provider and delegates to the module.
    return provideSubscriptionPaymentMethodsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionPaymentMethodsFeatureCoordinatorFactory create(
      WalletSubscriptionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionPaymentMethodsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<SubscriptionPaymentMethodsFeature.Action> provideSubscriptionPaymentMethodsFeatureCoordinator(
      WalletSubscriptionsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Rejects a null coordinator from the module method, failing injection immediately.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionPaymentMethodsFeatureCoordinator(cicerone));
  }
}
