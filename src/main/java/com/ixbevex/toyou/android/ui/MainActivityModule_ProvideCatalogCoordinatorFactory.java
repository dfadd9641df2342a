/*
 * Supplies the FeatureCoordinator for CatalogFeature actions by passing a HostRouter to
 * MainActivityModule.provideCatalogCoordinator. get() pulls the router from its provider and goes
 * through the static method, which adds the null check.
 */
package com.ixbevex.toyou.android.ui;

import com.ixbevex.catalog.CatalogFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideCatalogCoordinatorFactory implements Factory<FeatureCoordinator<CatalogFeature.Action>> {
  private final MainActivityModule module;

  private final Provider<HostRouter> hostRouterProvider;

  public MainActivityModule_ProvideCatalogCoordinatorFactory(MainActivityModule module,
      Provider<HostRouter> hostRouterProvider) {
    this.module = module;
    this.hostRouterProvider = hostRouterProvider;
  }

  @Override
  public FeatureCoordinator<CatalogFeature.Action> get() {
    // Every get() asks the provider for a router and calls the module method again; no result is
    // stored in this factory.
    return provideCatalogCoordinator(module, hostRouterProvider.get());
  }

  public static MainActivityModule_ProvideCatalogCoordinatorFactory create(MainActivityModule module,
      Provider<HostRouter> hostRouterProvider) {
    return new MainActivityModule_ProvideCatalogCoordinatorFactory(module, hostRouterProvider);
  }

  public static FeatureCoordinator<CatalogFeature.Action> provideCatalogCoordinator(
      MainActivityModule instance, HostRouter hostRouter) {
    // A null from the module method raises NullPointerException here, rather than later where the
    // coordinator is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogCoordinator(hostRouter));
  }
}
