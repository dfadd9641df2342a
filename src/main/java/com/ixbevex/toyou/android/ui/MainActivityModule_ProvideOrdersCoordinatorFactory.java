/*
 * Supplies the FeatureCoordinator for OrdersFeature actions by passing a HostRouter to
 * MainActivityModule.provideOrdersCoordinator. get() fetches the router lazily and delegates to a
 * static method that checks the result for null.
 */
package com.ixbevex.toyou.android.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.orders.OrdersFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideOrdersCoordinatorFactory implements Factory<FeatureCoordinator<OrdersFeature.Action>> {
  private final MainActivityModule module;

  /**
   * Only resolved in get(), so no HostRouter is requested while wiring up this factory.
   */
  private final Provider<HostRouter> hostRouterProvider;

  public MainActivityModule_ProvideOrdersCoordinatorFactory(MainActivityModule module,
      Provider<HostRouter> hostRouterProvider) {
    this.module = module;
    this.hostRouterProvider = hostRouterProvider;
  }

  @Override
  public FeatureCoordinator<OrdersFeature.Action> get() {
    return provideOrdersCoordinator(module, hostRouterProvider.get());
  }

  public static MainActivityModule_ProvideOrdersCoordinatorFactory create(MainActivityModule module,
      Provider<HostRouter> hostRouterProvider) {
    return new MainActivityModule_ProvideOrdersCoordinatorFactory(module, hostRouterProvider);
  }

  public static FeatureCoordinator<OrdersFeature.Action> provideOrdersCoordinator(
      MainActivityModule instance, HostRouter hostRouter) {
    // If the module hands back null, this throws NullPointerException at once instead of at first
    // use.
    return Preconditions.checkNotNullFromProvides(instance.provideOrdersCoordinator(hostRouter));
  }
}
