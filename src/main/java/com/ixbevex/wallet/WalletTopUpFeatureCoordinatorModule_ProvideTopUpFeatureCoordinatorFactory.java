/*
 * Turns WalletTopUpFeatureCoordinatorModule's coordinator method for TopUpFeature actions into a
 * Dagger Factory. On each get, the Cicerone provider is asked for a value, the module builds the
 * coordinator from it, and a null result is rejected. No instance is kept between calls.
 */
package com.ixbevex.wallet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.ui.topup.TopUpFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class WalletTopUpFeatureCoordinatorModule_ProvideTopUpFeatureCoordinatorFactory implements Factory<FeatureCoordinator<TopUpFeature.Action>> {
  private final WalletTopUpFeatureCoordinatorModule module;

  /**
   * This provider is stored unresolved and only read inside get.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public WalletTopUpFeatureCoordinatorModule_ProvideTopUpFeatureCoordinatorFactory(
      WalletTopUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<TopUpFeature.Action> get() {
    // Because there is no caching, two get calls run the module method twice.
    return provideTopUpFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static WalletTopUpFeatureCoordinatorModule_ProvideTopUpFeatureCoordinatorFactory create(
      WalletTopUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new WalletTopUpFeatureCoordinatorModule_ProvideTopUpFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<TopUpFeature.Action> provideTopUpFeatureCoordinator(
      WalletTopUpFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // The static form lets code that already holds a Cicerone skip the provider, with the same
    // null check.
    return Preconditions.checkNotNullFromProvides(instance.provideTopUpFeatureCoordinator(cicerone));
  }
}
