/*
 * Builds the coordinator for wallet top-up actions on demand, along the same path as the other
 * coordinator factories in this package. get() fetches a HostRouter, the static method passes it
 * to the module, and a null return becomes a NullPointerException.
 */
package com.ixbevex.toyou.android.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.WalletTopUpFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideWalletTopUpFeatureCoordinatorFactory implements Factory<FeatureCoordinator<WalletTopUpFeature.Action>> {
  private final MainActivityModule module;

  private final Provider<HostRouter> hostRouterProvider;

  public MainActivityModule_ProvideWalletTopUpFeatureCoordinatorFactory(
      MainActivityModule module, Provider<HostRouter> hostRouterProvider) {
    this.module = module;
    this.hostRouterProvider = hostRouterProvider;
  }

  @Override
  public FeatureCoordinator<WalletTopUpFeature.Action> get() {
    // Each get() makes a new module call with whatever router the provider returns at that moment.
    return provideWalletTopUpFeatureCoordinator(module, hostRouterProvider.get());
  }

  public static MainActivityModule_ProvideWalletTopUpFeatureCoordinatorFactory create(
      MainActivityModule module, Provider<HostRouter> hostRouterProvider) {
    return new MainActivityModule_ProvideWalletTopUpFeatureCoordinatorFactory(module, hostRouterProvider);
  }

  public static FeatureCoordinator<WalletTopUpFeature.Action> provideWalletTopUpFeatureCoordinator(
      MainActivityModule instance, HostRouter hostRouter) {
    return Preconditions.checkNotNullFromProvides(instance.provideWalletTopUpFeatureCoordinator(hostRouter));
  }
}
