/*
 * Supplies catalog-details coordinators from TaldeMexFlowFeatureCoordinatorModule to Dagger. get()
 * resolves the Cicerone through the provider, while DaggerTaldeMexFlowFeature_Component calls the
 * static helper directly with its cached Cicerone. Both paths go through the module's provide
 * method and its null check.
 */
package com.ixbevex.catalog;

import com.ixbevex.catalog.ui.merchantdetails.CatalogDetailsFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class TaldeMexFlowFeatureCoordinatorModule_ProvideCatalogDetailsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<CatalogDetailsFeature.Action>> {
  private final TaldeMexFlowFeatureCoordinatorModule module;

  /**
   * Resolved per get(); the TaldeMex component bypasses this by passing its DoubleCheck-cached
   * Cicerone straight to the static helper.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public TaldeMexFlowFeatureCoordinatorModule_ProvideCatalogDetailsFeatureCoordinatorFactory(
      TaldeMexFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<CatalogDetailsFeature.Action> get() {
    // Same result as the static helper, with the Cicerone taken from the provider first.
    return provideCatalogDetailsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static TaldeMexFlowFeatureCoordinatorModule_ProvideCatalogDetailsFeatureCoordinatorFactory create(
      TaldeMexFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new TaldeMexFlowFeatureCoordinatorModule_ProvideCatalogDetailsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<CatalogDetailsFeature.Action> provideCatalogDetailsFeatureCoordinator(
      TaldeMexFlowFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException if the module's provide method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogDetailsFeatureCoordinator(cicerone));
  }
}
