/*
 * Supplies the FeatureCoordinator for PrivoTraFeature actions. It holds a
 * CourierFeatureCoordinatorModule and a provider of Cicerone<HostRouter>. get combines the module
 * with a fresh Cicerone from the provider through the static provide method, which delegates to
 * the module and checks the result. The static method can also be used on its own by a caller that
 * already has both objects.
 */
package com.ixbevex.courier;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.courier.ui.privotra.PrivoTraFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CourierFeatureCoordinatorModule_ProvidePrivoTraFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PrivoTraFeature.Action>> {
  private final CourierFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CourierFeatureCoordinatorModule_ProvidePrivoTraFeatureCoordinatorFactory(
      CourierFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PrivoTraFeature.Action> get() {
    // The Cicerone is taken from the provider on every call, and this class caches no coordinator.
    return providePrivoTraFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CourierFeatureCoordinatorModule_ProvidePrivoTraFeatureCoordinatorFactory create(
      CourierFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    // Same result as the public constructor. Nothing is validated until get is called.
    return new CourierFeatureCoordinatorModule_ProvidePrivoTraFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * Takes the module explicitly, so it works without a factory object.
   */
  public static FeatureCoordinator<PrivoTraFeature.Action> providePrivoTraFeatureCoordinator(
      CourierFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null from providePrivoTraFeatureCoordinator fails here with a null-pointer error.
    return Preconditions.checkNotNullFromProvides(instance.providePrivoTraFeatureCoordinator(cicerone));
  }
}
