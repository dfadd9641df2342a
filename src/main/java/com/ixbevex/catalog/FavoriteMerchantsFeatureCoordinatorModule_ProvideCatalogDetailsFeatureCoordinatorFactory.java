/*
 * Supplies catalog-details coordinators from FavoriteMerchantsFeatureCoordinatorModule to Dagger.
 * get() resolves a Cicerone<HostRouter> from the injected provider and hands it to the module
 * through the static helper. Components can also call that helper directly with a Cicerone they
 * already hold.
 */
package com.ixbevex.catalog;

import com.ixbevex.catalog.ui.merchantdetails.CatalogDetailsFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class FavoriteMerchantsFeatureCoordinatorModule_ProvideCatalogDetailsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<CatalogDetailsFeature.Action>> {
  private final FavoriteMerchantsFeatureCoordinatorModule module;

  /**
   * Resolved on every get(); whether successive coordinators share one Cicerone depends on how
   * this provider is scoped.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public FavoriteMerchantsFeatureCoordinatorModule_ProvideCatalogDetailsFeatureCoordinatorFactory(
      FavoriteMerchantsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<CatalogDetailsFeature.Action> get() {
    // Produces a new result on each call; nothing is cached in this factory.
    return provideCatalogDetailsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static FavoriteMerchantsFeatureCoordinatorModule_ProvideCatalogDetailsFeatureCoordinatorFactory create(
      FavoriteMerchantsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new FavoriteMerchantsFeatureCoordinatorModule_ProvideCatalogDetailsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<CatalogDetailsFeature.Action> provideCatalogDetailsFeatureCoordinator(
      FavoriteMerchantsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException if the module's provide method returns null, so a null
    // coordinator never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogDetailsFeatureCoordinator(cicerone));
  }
}
