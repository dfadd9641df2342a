/*
 * Creates the coordinator that handles wallet transaction actions. The module and the HostRouter
 * provider are stored at construction. get() resolves the router only when asked, then delegates
 * to a static method that invokes the module's provideTransactionFlowFeatureCoordinator and throws
 * if it returns null.
 */
package com.ixbevex.toyou.android.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.WalletTransactionsFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideTransactionFlowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<WalletTransactionsFeature.Action>> {
  private final MainActivityModule module;

  private final Provider<HostRouter> hostRouterProvider;

  /**
   * Stores the provider rather than a router, so no router is obtained until get().
   */
  public MainActivityModule_ProvideTransactionFlowFeatureCoordinatorFactory(
      MainActivityModule module, Provider<HostRouter> hostRouterProvider) {
    this.module = module;
    this.hostRouterProvider = hostRouterProvider;
  }

  @Override
  public FeatureCoordinator<WalletTransactionsFeature.Action> get() {
    return provideTransactionFlowFeatureCoordinator(module, hostRouterProvider.get());
  }

  public static MainActivityModule_ProvideTransactionFlowFeatureCoordinatorFactory create(
      MainActivityModule module, Provider<HostRouter> hostRouterProvider) {
    return new MainActivityModule_ProvideTransactionFlowFeatureCoordinatorFactory(module, hostRouterProvider);
  }

  public static FeatureCoordinator<WalletTransactionsFeature.Action> provideTransactionFlowFeatureCoordinator(
      MainActivityModule instance, HostRouter hostRouter) {
    // The static form lets a caller that already has a router and a module get the same
    // null-checked result without building a factory.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionFlowFeatureCoordinator(hostRouter));
  }
}
