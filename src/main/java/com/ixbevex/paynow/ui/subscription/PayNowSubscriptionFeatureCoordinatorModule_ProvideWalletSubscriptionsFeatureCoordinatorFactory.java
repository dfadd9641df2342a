/*
 * Dagger factory that supplies the coordinator for wallet subscription actions. It holds the
 * module and a provider of the `Cicerone<HostRouter>`, and on each request it hands that router
 * holder to the module's provider method. The static method does the real work, so component code
 * can call it without building a factory instance.
 */
package com.ixbevex.paynow.ui.subscription;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.WalletSubscriptionsFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class PayNowSubscriptionFeatureCoordinatorModule_ProvideWalletSubscriptionsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<WalletSubscriptionsFeature.Action>> {
  private final PayNowSubscriptionFeatureCoordinatorModule module;

  /**
   * Asked for a value on every `get()`; whether each call returns the same `Cicerone` depends on
   * how the caller wrapped this provider.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public PayNowSubscriptionFeatureCoordinatorModule_ProvideWalletSubscriptionsFeatureCoordinatorFactory(
      PayNowSubscriptionFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<WalletSubscriptionsFeature.Action> get() {
    // Resolves the `Cicerone` lazily at this point rather than in the constructor, so each `get()`
    // builds a coordinator from whatever the provider returns now.
    return provideWalletSubscriptionsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static PayNowSubscriptionFeatureCoordinatorModule_ProvideWalletSubscriptionsFeatureCoordinatorFactory create(
      PayNowSubscriptionFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new PayNowSubscriptionFeatureCoordinatorModule_ProvideWalletSubscriptionsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<WalletSubscriptionsFeature.Action> provideWalletSubscriptionsFeatureCoordinator(
      PayNowSubscriptionFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // `checkNotNullFromProvides` throws a `NullPointerException` if the module's method returns
    // null, so callers never receive a null coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideWalletSubscriptionsFeatureCoordinator(cicerone));
  }
}
