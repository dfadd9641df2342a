/*
 * Supplies the FeatureCoordinator for EditAddressInfoFeature actions by giving a HostRouter to
 * MainActivityModule.provideEditAddressInfoFeatureCoordinator. The router is fetched from its
 * provider inside get(), and the static helper checks that the module did not return null.
 */
package com.ixbevex.toyou.android.ui;

import com.ixbevex.addresspicker.EditAddressInfoFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideEditAddressInfoFeatureCoordinatorFactory implements Factory<FeatureCoordinator<EditAddressInfoFeature.Action>> {
  private final MainActivityModule module;

  /**
   * Not dereferenced in the constructor, so the router is only needed once a coordinator is
   * actually requested.
   */
  private final Provider<HostRouter> hostRouterProvider;

  public MainActivityModule_ProvideEditAddressInfoFeatureCoordinatorFactory(
      MainActivityModule module, Provider<HostRouter> hostRouterProvider) {
    this.module = module;
    this.hostRouterProvider = hostRouterProvider;
  }

  @Override
  public FeatureCoordinator<EditAddressInfoFeature.Action> get() {
    return provideEditAddressInfoFeatureCoordinator(module, hostRouterProvider.get());
  }

  public static MainActivityModule_ProvideEditAddressInfoFeatureCoordinatorFactory create(
      MainActivityModule module, Provider<HostRouter> hostRouterProvider) {
    return new MainActivityModule_ProvideEditAddressInfoFeatureCoordinatorFactory(module, hostRouterProvider);
  }

  public static FeatureCoordinator<EditAddressInfoFeature.Action> provideEditAddressInfoFeatureCoordinator(
      MainActivityModule instance, HostRouter hostRouter) {
    // Usable without a factory instance when the router is already at hand; a null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEditAddressInfoFeatureCoordinator(hostRouter));
  }
}
