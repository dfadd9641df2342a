/*
 * Supplies the FeatureCoordinator for CreateFavoriteAddressFeature actions. It forwards a
 * HostRouter to MainActivityModule.provideCreateFavoriteAddressFeatureCoordinator. The factory
 * keeps only the module and a router provider. Work happens in get(), which fetches the router and
 * delegates to the static method that enforces a non-null result.
 */
package com.ixbevex.toyou.android.ui;

import com.ixbevex.addresspicker.CreateFavoriteAddressFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideCreateFavoriteAddressFeatureCoordinatorFactory implements Factory<FeatureCoordinator<CreateFavoriteAddressFeature.Action>> {
  private final MainActivityModule module;

  /**
   * Deferred source of the router; get() calls it once per request, with no caching in this class.
   */
  private final Provider<HostRouter> hostRouterProvider;

  public MainActivityModule_ProvideCreateFavoriteAddressFeatureCoordinatorFactory(
      MainActivityModule module, Provider<HostRouter> hostRouterProvider) {
    this.module = module;
    this.hostRouterProvider = hostRouterProvider;
  }

  @Override
  public FeatureCoordinator<CreateFavoriteAddressFeature.Action> get() {
    return provideCreateFavoriteAddressFeatureCoordinator(module, hostRouterProvider.get());
  }

  public static MainActivityModule_ProvideCreateFavoriteAddressFeatureCoordinatorFactory create(
      MainActivityModule module, Provider<HostRouter> hostRouterProvider) {
    return new MainActivityModule_ProvideCreateFavoriteAddressFeatureCoordinatorFactory(module, hostRouterProvider);
  }

  public static FeatureCoordinator<CreateFavoriteAddressFeature.Action> provideCreateFavoriteAddressFeatureCoordinator(
      MainActivityModule instance, HostRouter hostRouter) {
    // If the module method returns null, this throws NullPointerException instead of passing null
    // on to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateFavoriteAddressFeatureCoordinator(hostRouter));
  }
}
