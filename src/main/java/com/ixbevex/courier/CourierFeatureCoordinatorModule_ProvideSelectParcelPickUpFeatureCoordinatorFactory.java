/*
 * Supplies the FeatureCoordinator for SelectParcelPickUpFeature actions. It keeps one
 * CourierFeatureCoordinatorModule and a provider of Cicerone<HostRouter>. On each get it pulls a
 * Cicerone and delegates to the module through the static provide method, which rejects a null
 * coordinator. Nothing is cached, so every get reaches the module.
 */
package com.ixbevex.courier;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.courier.ui.selectpickup.parcel.SelectParcelPickUpFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CourierFeatureCoordinatorModule_ProvideSelectParcelPickUpFeatureCoordinatorFactory implements Factory<FeatureCoordinator<SelectParcelPickUpFeature.Action>> {
  private final CourierFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CourierFeatureCoordinatorModule_ProvideSelectParcelPickUpFeatureCoordinatorFactory(
      CourierFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<SelectParcelPickUpFeature.Action> get() {
    // The Cicerone is not held between calls; the module receives the provider's current answer
    // each time.
    return provideSelectParcelPickUpFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CourierFeatureCoordinatorModule_ProvideSelectParcelPickUpFeatureCoordinatorFactory create(
      CourierFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    // Equivalent to calling the constructor, with no checks on either argument.
    return new CourierFeatureCoordinatorModule_ProvideSelectParcelPickUpFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<SelectParcelPickUpFeature.Action> provideSelectParcelPickUpFeatureCoordinator(
      CourierFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Callable without a factory object; a null from the module fails here with a null-pointer
    // error.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectParcelPickUpFeatureCoordinator(cicerone));
  }
}
