/*
 * Produces the coordinator for wallet subscription actions. get() resolves a HostRouter, and the
 * static provide method passes it to MainActivityModule's
 * provideWalletSubscriptionsFeatureCoordinator. It checks that the result is not null before
 * returning it, so a null from the module fails here with NullPointerException.
 */
package com.ixbevex.toyou.android.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.WalletSubscriptionsFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideWalletSubscriptionsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<WalletSubscriptionsFeature.Action>> {
  private final MainActivityModule module;

  /**
   * Held as a provider so the router is looked up on each get(), not once at construction.
   */
  private final Provider<HostRouter> hostRouterProvider;

  public MainActivityModule_ProvideWalletSubscriptionsFeatureCoordinatorFactory(
      MainActivityModule module, Provider<HostRouter> hostRouterProvider) {
    this.module = module;
    this.hostRouterProvider = hostRouterProvider;
  }

  @Override
  public FeatureCoordinator<WalletSubscriptionsFeature.Action> get() {
    return provideWalletSubscriptionsFeatureCoordinator(module, hostRouterProvider.get());
  }

  /**
   * Static creation point that does nothing beyond calling the constructor.
   */
  public static MainActivityModule_ProvideWalletSubscriptionsFeatureCoordinatorFactory create(
      MainActivityModule module, Provider<HostRouter> hostRouterProvider) {
    return new MainActivityModule_ProvideWalletSubscriptionsFeatureCoordinatorFactory(module, hostRouterProvider);
  }

  public static FeatureCoordinator<WalletSubscriptionsFeature.Action> provideWalletSubscriptionsFeatureCoordinator(
      MainActivityModule instance, HostRouter hostRouter) {
    return Preconditions.checkNotNullFromProvides(instance.provideWalletSubscriptionsFeatureCoordinator(hostRouter));
  }
}
