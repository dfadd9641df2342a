/*
 * Supplies the FeatureCoordinator for GuestModeFeature actions. It gives a HostRouter to
 * MainActivityModule.provideGuestModeFeatureCoordinator. get() resolves the router from its
 * provider, then defers to the static helper, which calls the module and refuses a null result.
 */
package com.ixbevex.toyou.android.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.guestmode.GuestModeFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideGuestModeFeatureCoordinatorFactory implements Factory<FeatureCoordinator<GuestModeFeature.Action>> {
  private final MainActivityModule module;

  /**
   * Held unresolved so the router is obtained per get() call rather than at construction.
   */
  private final Provider<HostRouter> hostRouterProvider;

  public MainActivityModule_ProvideGuestModeFeatureCoordinatorFactory(MainActivityModule module,
      Provider<HostRouter> hostRouterProvider) {
    this.module = module;
    this.hostRouterProvider = hostRouterProvider;
  }

  @Override
  public FeatureCoordinator<GuestModeFeature.Action> get() {
    return provideGuestModeFeatureCoordinator(module, hostRouterProvider.get());
  }

  public static MainActivityModule_ProvideGuestModeFeatureCoordinatorFactory create(
      MainActivityModule module, Provider<HostRouter> hostRouterProvider) {
    return new MainActivityModule_ProvideGuestModeFeatureCoordinatorFactory(module, hostRouterProvider);
  }

  public static FeatureCoordinator<GuestModeFeature.Action> provideGuestModeFeatureCoordinator(
      MainActivityModule instance, HostRouter hostRouter) {
    // Callers with a router in hand may use this directly; a null coordinator from the module
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGuestModeFeatureCoordinator(hostRouter));
  }
}
