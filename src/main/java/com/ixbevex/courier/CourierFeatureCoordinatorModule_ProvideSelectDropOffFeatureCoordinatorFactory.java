/*
 * Supplies the FeatureCoordinator for SelectDropOffFeature actions by delegating to
 * CourierFeatureCoordinatorModule. get pairs the stored module with a Cicerone<HostRouter> taken
 * from the provider and passes them through the static provide method. That method calls the
 * module and stops a null from reaching the caller. The static method also serves callers that
 * hold both objects already.
 */
package com.ixbevex.courier;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.courier.ui.selectdropoff.SelectDropOffFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CourierFeatureCoordinatorModule_ProvideSelectDropOffFeatureCoordinatorFactory implements Factory<FeatureCoordinator<SelectDropOffFeature.Action>> {
  private final CourierFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CourierFeatureCoordinatorModule_ProvideSelectDropOffFeatureCoordinatorFactory(
      CourierFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<SelectDropOffFeature.Action> get() {
    // The provider is asked on every call, and the module is called again each time.
    return provideSelectDropOffFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CourierFeatureCoordinatorModule_ProvideSelectDropOffFeatureCoordinatorFactory create(
      CourierFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    // Same as the constructor. A null argument is stored unchecked and only fails later in get.
    return new CourierFeatureCoordinatorModule_ProvideSelectDropOffFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<SelectDropOffFeature.Action> provideSelectDropOffFeatureCoordinator(
      CourierFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null coordinator from the module fails here with a null-pointer error.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectDropOffFeatureCoordinator(cicerone));
  }
}
