/*
 * Supplies the FeatureCoordinator for DeliverToMeFeature actions from
 * DeliveryFeatureCoordinatorModule, given a Cicerone of HostRouter. create or the constructor
 * binds the module and a Cicerone Provider. get then resolves the Cicerone and delegates to the
 * static provideDeliverToMeFeatureCoordinator, which calls the module. A null coordinator from the
 * module produces a NullPointerException.
 */
package com.ixbevex.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * A {@link Factory} generated from DeliveryFeatureCoordinatorModule.
 */
public final class DeliveryFeatureCoordinatorModule_ProvideDeliverToMeFeatureCoordinatorFactory implements Factory<FeatureCoordinator<DeliverToMeFeature.Action>> {
  private final DeliveryFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public DeliveryFeatureCoordinatorModule_ProvideDeliverToMeFeatureCoordinatorFactory(
      DeliveryFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<DeliverToMeFeature.Action> get() {
    // No instance is stored, so repeated calls each reach the module and may yield distinct
    // coordinators.
    return provideDeliverToMeFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static DeliveryFeatureCoordinatorModule_ProvideDeliverToMeFeatureCoordinatorFactory create(
      DeliveryFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new DeliveryFeatureCoordinatorModule_ProvideDeliverToMeFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<DeliverToMeFeature.Action> provideDeliverToMeFeatureCoordinator(
      DeliveryFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    // Fails fast with NullPointerException rather than letting a null coordinator be injected.
    return Preconditions.checkNotNullFromProvides(module.provideDeliverToMeFeatureCoordinator(cicerone));
  }
}
