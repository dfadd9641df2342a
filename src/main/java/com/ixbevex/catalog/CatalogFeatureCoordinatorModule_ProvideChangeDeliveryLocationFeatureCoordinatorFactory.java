/*
 * Supplies a FeatureCoordinator for ChangeDeliveryLocationFeature actions, a feature imported from
 * the addresspicker package but bound here through CatalogFeatureCoordinatorModule. get() resolves
 * the Cicerone<HostRouter>, calls the module and null-checks the result. Each step runs again on
 * every call.
 */
package com.ixbevex.catalog;

import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * Implements Dagger's Factory, so the graph calls get() whenever it needs this coordinator type.
 */
public final class CatalogFeatureCoordinatorModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ChangeDeliveryLocationFeature.Action>> {
  private final CatalogFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CatalogFeatureCoordinatorModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory(
      CatalogFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ChangeDeliveryLocationFeature.Action> get() {
    // Two get() calls mean two provider lookups and two module calls; whether they yield the same
    // coordinator depends on the module.
    return provideChangeDeliveryLocationFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CatalogFeatureCoordinatorModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory create(
      CatalogFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CatalogFeatureCoordinatorModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * Static entry that takes an already-resolved Cicerone; a null from the module becomes a
   * NullPointerException here.
   */
  public static FeatureCoordinator<ChangeDeliveryLocationFeature.Action> provideChangeDeliveryLocationFeatureCoordinator(
      CatalogFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideChangeDeliveryLocationFeatureCoordinator(cicerone));
  }
}
