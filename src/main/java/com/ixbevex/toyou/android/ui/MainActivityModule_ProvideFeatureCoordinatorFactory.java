/*
 * Supplies the FeatureCoordinator typed to DeliveryFeature actions by handing a HostRouter to
 * MainActivityModule.provideFeatureCoordinator. get() pulls the router from its provider and
 * routes through the static method that adds the non-null check.
 */
package com.ixbevex.toyou.android.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.delivery.DeliveryFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideFeatureCoordinatorFactory implements Factory<FeatureCoordinator<DeliveryFeature.Action>> {
  private final MainActivityModule module;

  /**
   * Looked up only when get() runs, so creating the factory does not build a HostRouter.
   */
  private final Provider<HostRouter> hostRouterProvider;

  public MainActivityModule_ProvideFeatureCoordinatorFactory(MainActivityModule module,
      Provider<HostRouter> hostRouterProvider) {
    this.module = module;
    this.hostRouterProvider = hostRouterProvider;
  }

  @Override
  public FeatureCoordinator<DeliveryFeature.Action> get() {
    return provideFeatureCoordinator(module, hostRouterProvider.get());
  }

  public static MainActivityModule_ProvideFeatureCoordinatorFactory create(MainActivityModule module,
      Provider<HostRouter> hostRouterProvider) {
    return new MainActivityModule_ProvideFeatureCoordinatorFactory(module, hostRouterProvider);
  }

  public static FeatureCoordinator<DeliveryFeature.Action> provideFeatureCoordinator(
      MainActivityModule instance, HostRouter hostRouter) {
    // Throws NullPointerException if the module returns null, so injection of this coordinator
    // never silently receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureCoordinator(hostRouter));
  }
}
