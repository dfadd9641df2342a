/*
 * Supplies the FeatureCoordinator for SelectDeliveryPickUpFeature actions. The
 * CourierFeatureCoordinatorModule given at construction is reused for every request. get draws a
 * Cicerone<HostRouter> from its provider and passes both to the static provide method. That method
 * asks the module for the coordinator and rejects null. Every get repeats this whole path because
 * nothing is cached.
 */
package com.ixbevex.courier;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.courier.ui.selectpickup.delivery.SelectDeliveryPickUpFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CourierFeatureCoordinatorModule_ProvideSelectDeliveryPickUpFeatureCoordinatorFactory implements Factory<FeatureCoordinator<SelectDeliveryPickUpFeature.Action>> {
  private final CourierFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CourierFeatureCoordinatorModule_ProvideSelectDeliveryPickUpFeatureCoordinatorFactory(
      CourierFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<SelectDeliveryPickUpFeature.Action> get() {
    // Whether the coordinators from two calls share one Cicerone depends on the provider, not on
    // this class.
    return provideSelectDeliveryPickUpFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CourierFeatureCoordinatorModule_ProvideSelectDeliveryPickUpFeatureCoordinatorFactory create(
      CourierFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    // Equivalent to the constructor, and neither argument is checked here.
    return new CourierFeatureCoordinatorModule_ProvideSelectDeliveryPickUpFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<SelectDeliveryPickUpFeature.Action> provideSelectDeliveryPickUpFeatureCoordinator(
      CourierFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // If the module returns null, this fails with a null-pointer error.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectDeliveryPickUpFeatureCoordinator(cicerone));
  }
}
