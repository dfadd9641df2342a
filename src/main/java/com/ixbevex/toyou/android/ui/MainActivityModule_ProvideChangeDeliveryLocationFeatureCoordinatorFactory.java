/*
 * Supplies the FeatureCoordinator for ChangeDeliveryLocationFeature actions. It hands a HostRouter
 * to MainActivityModule.provideChangeDeliveryLocationFeatureCoordinator. The constructor only
 * stores the module and the router provider. The router is fetched when get() runs, and the result
 * passes through a non-null check.
 */
package com.ixbevex.toyou.android.ui;

import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ChangeDeliveryLocationFeature.Action>> {
  private final MainActivityModule module;

  /**
   * Kept as a Provider so the HostRouter is not requested until get() runs, not when the factory
   * is built.
   */
  private final Provider<HostRouter> hostRouterProvider;

  public MainActivityModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory(
      MainActivityModule module, Provider<HostRouter> hostRouterProvider) {
    this.module = module;
    this.hostRouterProvider = hostRouterProvider;
  }

  @Override
  public FeatureCoordinator<ChangeDeliveryLocationFeature.Action> get() {
    // Each call resolves the router again and asks the module for a coordinator again.
    return provideChangeDeliveryLocationFeatureCoordinator(module, hostRouterProvider.get());
  }

  public static MainActivityModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory create(
      MainActivityModule module, Provider<HostRouter> hostRouterProvider) {
    return new MainActivityModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory(module, hostRouterProvider);
  }

  public static FeatureCoordinator<ChangeDeliveryLocationFeature.Action> provideChangeDeliveryLocationFeatureCoordinator(
      MainActivityModule instance, HostRouter hostRouter) {
    // Throws NullPointerException when the module method returns null, since this binding must not
    // yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeDeliveryLocationFeatureCoordinator(hostRouter));
  }
}
