/*
 * Supplies the FeatureCoordinator for CourierCheckoutFeature actions. get pairs the stored
 * CourierFeatureCoordinatorModule with a Cicerone<HostRouter> from the provider and routes both
 * through the static provide method, which calls the module and checks the result for null. A
 * component can call that static method directly once it holds both values, with no factory
 * object.
 */
package com.ixbevex.courier;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.courier.ui.checkout.CourierCheckoutFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CourierFeatureCoordinatorModule_ProvideCourierCheckoutFeatureCoordinatorFactory implements Factory<FeatureCoordinator<CourierCheckoutFeature.Action>> {
  private final CourierFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CourierFeatureCoordinatorModule_ProvideCourierCheckoutFeatureCoordinatorFactory(
      CourierFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<CourierCheckoutFeature.Action> get() {
    // There is no caching here: every call goes back to the provider and then to the module.
    return provideCourierCheckoutFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CourierFeatureCoordinatorModule_ProvideCourierCheckoutFeatureCoordinatorFactory create(
      CourierFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CourierFeatureCoordinatorModule_ProvideCourierCheckoutFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<CourierCheckoutFeature.Action> provideCourierCheckoutFeatureCoordinator(
      CourierFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null coordinator from the module fails here with a null-pointer error.
    return Preconditions.checkNotNullFromProvides(instance.provideCourierCheckoutFeatureCoordinator(cicerone));
  }
}
