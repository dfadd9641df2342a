/*
 * Yields the coordinator for CatalogTagsFeature actions. Each get takes a Cicerone of HostRouter
 * from its provider, hands it to CatalogDetailsFeatureCoordinatorModule, and refuses a null
 * result. The static helper can also be called directly with an already resolved Cicerone, which
 * skips the provider. No result is stored, so repeated get calls repeat the module call.
 */
package com.ixbevex.catalog.ui.merchantdetails;

import com.ixbevex.catalog.ui.details.tags.CatalogTagsFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CatalogDetailsFeatureCoordinatorModule_ProvideCatalogTagsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<CatalogTagsFeature.Action>> {
  private final CatalogDetailsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CatalogDetailsFeatureCoordinatorModule_ProvideCatalogTagsFeatureCoordinatorFactory(
      CatalogDetailsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<CatalogTagsFeature.Action> get() {
    // The provider is queried on every call, so a provider that creates new Cicerone objects gives
    // each coordinator its own.
    return provideCatalogTagsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CatalogDetailsFeatureCoordinatorModule_ProvideCatalogTagsFeatureCoordinatorFactory create(
      CatalogDetailsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CatalogDetailsFeatureCoordinatorModule_ProvideCatalogTagsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<CatalogTagsFeature.Action> provideCatalogTagsFeatureCoordinator(
      CatalogDetailsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null from provideCatalogTagsFeatureCoordinator becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogTagsFeatureCoordinator(cicerone));
  }
}
