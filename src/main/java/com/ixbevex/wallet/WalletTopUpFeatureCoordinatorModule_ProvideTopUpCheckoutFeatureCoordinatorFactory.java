/*
 * Builds the FeatureCoordinator for TopUpCheckoutFeature actions on demand for Dagger. A Cicerone
 * is fetched from its provider and passed to WalletTopUpFeatureCoordinatorModule, and the result
 * is checked for null before it is returned. The static create and provide methods let callers get
 * the same result without holding a factory instance.
 */
package com.ixbevex.wallet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.ui.topup.checkout.TopUpCheckoutFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class WalletTopUpFeatureCoordinatorModule_ProvideTopUpCheckoutFeatureCoordinatorFactory implements Factory<FeatureCoordinator<TopUpCheckoutFeature.Action>> {
  /**
   * This module is captured once and called on every get.
   */
  private final WalletTopUpFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public WalletTopUpFeatureCoordinatorModule_ProvideTopUpCheckoutFeatureCoordinatorFactory(
      WalletTopUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<TopUpCheckoutFeature.Action> get() {
    // The Cicerone is resolved per call, not at construction, so a provider that is not yet usable
    // when the factory is built only fails on first use.
    return provideTopUpCheckoutFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static WalletTopUpFeatureCoordinatorModule_ProvideTopUpCheckoutFeatureCoordinatorFactory create(
      WalletTopUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new WalletTopUpFeatureCoordinatorModule_ProvideTopUpCheckoutFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<TopUpCheckoutFeature.Action> provideTopUpCheckoutFeatureCoordinator(
      WalletTopUpFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null coordinator from the module ends in NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideTopUpCheckoutFeatureCoordinator(cicerone));
  }
}
