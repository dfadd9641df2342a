/*
 * Supplies the coordinator for Tabby feature actions: get() takes a HostRouter from its provider
 * and passes it, together with the stored MainActivityModule, to the static provide method, which
 * calls the module and rejects a null result.
 */
package com.ixbevex.toyou.android.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymenttabby.TabbyFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideTabbyFeatureCoordinatorFactory implements Factory<FeatureCoordinator<TabbyFeature.Action>> {
  private final MainActivityModule module;

  private final Provider<HostRouter> hostRouterProvider;

  public MainActivityModule_ProvideTabbyFeatureCoordinatorFactory(MainActivityModule module,
      Provider<HostRouter> hostRouterProvider) {
    this.module = module;
    this.hostRouterProvider = hostRouterProvider;
  }

  @Override
  public FeatureCoordinator<TabbyFeature.Action> get() {
    // The router is fetched on every call and the module method runs again each time; this factory
    // caches no result.
    return provideTabbyFeatureCoordinator(module, hostRouterProvider.get());
  }

  public static MainActivityModule_ProvideTabbyFeatureCoordinatorFactory create(
      MainActivityModule module, Provider<HostRouter> hostRouterProvider) {
    return new MainActivityModule_ProvideTabbyFeatureCoordinatorFactory(module, hostRouterProvider);
  }

  public static FeatureCoordinator<TabbyFeature.Action> provideTabbyFeatureCoordinator(
      MainActivityModule instance, HostRouter hostRouter) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // coordinator never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTabbyFeatureCoordinator(hostRouter));
  }
}
