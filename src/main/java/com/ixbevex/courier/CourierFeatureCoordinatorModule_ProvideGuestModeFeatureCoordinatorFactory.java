/*
 * Supplies the FeatureCoordinator for GuestModeFeature actions. The module instance is fixed at
 * construction and shared by every get. The Cicerone<HostRouter> is drawn from its provider on
 * each call and handed to the module through the static provide method, which rejects a null
 * result.
 */
package com.ixbevex.courier;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.guestmode.GuestModeFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CourierFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory implements Factory<FeatureCoordinator<GuestModeFeature.Action>> {
  private final CourierFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CourierFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory(
      CourierFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<GuestModeFeature.Action> get() {
    // Each call yields whatever the module returns for the current Cicerone, with no caching in
    // this class.
    return provideGuestModeFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CourierFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory create(
      CourierFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    // Same as calling the constructor. Neither argument is checked for null here, so a missing
    // module only fails when get runs.
    return new CourierFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<GuestModeFeature.Action> provideGuestModeFeatureCoordinator(
      CourierFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null result from the module fails here with a null-pointer error.
    return Preconditions.checkNotNullFromProvides(instance.provideGuestModeFeatureCoordinator(cicerone));
  }
}
