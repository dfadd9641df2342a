/*
 * Supplies the FeatureCoordinator for CourierFeature actions by passing a HostRouter into
 * MainActivityModule.provideCourierCoordinator. The router comes from its provider on each get(),
 * and the module's result is checked for null before it is returned.
 */
package com.ixbevex.toyou.android.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.courier.CourierFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideCourierCoordinatorFactory implements Factory<FeatureCoordinator<CourierFeature.Action>> {
  private final MainActivityModule module;

  /**
   * Only read inside get(), so constructing the factory triggers no HostRouter lookup.
   */
  private final Provider<HostRouter> hostRouterProvider;

  public MainActivityModule_ProvideCourierCoordinatorFactory(MainActivityModule module,
      Provider<HostRouter> hostRouterProvider) {
    this.module = module;
    this.hostRouterProvider = hostRouterProvider;
  }

  @Override
  public FeatureCoordinator<CourierFeature.Action> get() {
    return provideCourierCoordinator(module, hostRouterProvider.get());
  }

  public static MainActivityModule_ProvideCourierCoordinatorFactory create(
      MainActivityModule module, Provider<HostRouter> hostRouterProvider) {
    return new MainActivityModule_ProvideCourierCoordinatorFactory(module, hostRouterProvider);
  }

  public static FeatureCoordinator<CourierFeature.Action> provideCourierCoordinator(
      MainActivityModule instance, HostRouter hostRouter) {
    // A null coordinator from the module fails fast with NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideCourierCoordinator(hostRouter));
  }
}
