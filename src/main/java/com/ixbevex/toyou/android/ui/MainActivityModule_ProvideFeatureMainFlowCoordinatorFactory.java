/*
 * Supplies the FeatureCoordinator for MainScreenFeature actions by passing a HostRouter to
 * MainActivityModule.provideFeatureMainFlowCoordinator. The module and router provider are stored
 * at construction. The router is resolved on each get(), and the module's answer is null-checked
 * before being returned.
 */
package com.ixbevex.toyou.android.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.toyou.android.ui.screens.main.MainScreenFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideFeatureMainFlowCoordinatorFactory implements Factory<FeatureCoordinator<MainScreenFeature.Action>> {
  private final MainActivityModule module;

  private final Provider<HostRouter> hostRouterProvider;

  public MainActivityModule_ProvideFeatureMainFlowCoordinatorFactory(MainActivityModule module,
      Provider<HostRouter> hostRouterProvider) {
    this.module = module;
    this.hostRouterProvider = hostRouterProvider;
  }

  @Override
  public FeatureCoordinator<MainScreenFeature.Action> get() {
    // No memoization: each call fetches a router and asks the module for a coordinator again.
    return provideFeatureMainFlowCoordinator(module, hostRouterProvider.get());
  }

  public static MainActivityModule_ProvideFeatureMainFlowCoordinatorFactory create(
      MainActivityModule module, Provider<HostRouter> hostRouterProvider) {
    return new MainActivityModule_ProvideFeatureMainFlowCoordinatorFactory(module, hostRouterProvider);
  }

  public static FeatureCoordinator<MainScreenFeature.Action> provideFeatureMainFlowCoordinator(
      MainActivityModule instance, HostRouter hostRouter) {
    // A null from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureMainFlowCoordinator(hostRouter));
  }
}
