/*
 * Yields the wallet FeatureCoordinator by feeding a Cicerone<HostRouter>, fetched from its
 * provider at request time, into the module's provideWalletFeatureCoordinator. The result passes a
 * null check before it is returned, and the factory keeps no coordinator between calls.
 */
package com.ixbevex.toyou.android.ui.screens.main;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.WalletFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class MainScreenFeatureCoordinatorModule_ProvideWalletFeatureCoordinatorFactory implements Factory<FeatureCoordinator<WalletFeature.Action>> {
  private final MainScreenFeatureCoordinatorModule module;

  /**
   * Stored unresolved; get() calls it each time a coordinator is requested.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public MainScreenFeatureCoordinatorModule_ProvideWalletFeatureCoordinatorFactory(
      MainScreenFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<WalletFeature.Action> get() {
    return provideWalletFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static MainScreenFeatureCoordinatorModule_ProvideWalletFeatureCoordinatorFactory create(
      MainScreenFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new MainScreenFeatureCoordinatorModule_ProvideWalletFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * Callable directly with a Cicerone, skipping the Provider, while keeping the rule that a null
   * from the module throws NullPointerException.
   */
  public static FeatureCoordinator<WalletFeature.Action> provideWalletFeatureCoordinator(
      MainScreenFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideWalletFeatureCoordinator(cicerone));
  }
}
