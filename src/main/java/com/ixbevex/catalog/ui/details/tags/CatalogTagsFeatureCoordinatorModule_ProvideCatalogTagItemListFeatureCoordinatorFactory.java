/*
 * Supplies the FeatureCoordinator for CatalogTagItemListFeature actions. Both the instance get()
 * and the static provideCatalogTagItemListFeatureCoordinator end in one call to the module's
 * method of the same name. Any change to how the coordinator is built therefore belongs in the
 * module, not here.
 */
package com.ixbevex.catalog.ui.details.tags;

import com.ixbevex.catalog.ui.details.tags.products.CatalogTagItemListFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CatalogTagsFeatureCoordinatorModule_ProvideCatalogTagItemListFeatureCoordinatorFactory implements Factory<FeatureCoordinator<CatalogTagItemListFeature.Action>> {
  private final CatalogTagsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CatalogTagsFeatureCoordinatorModule_ProvideCatalogTagItemListFeatureCoordinatorFactory(
      CatalogTagsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<CatalogTagItemListFeature.Action> get() {
    // The provider is asked for a Cicerone before the module runs, so if that lookup throws, the
    // module is never called.
    return provideCatalogTagItemListFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CatalogTagsFeatureCoordinatorModule_ProvideCatalogTagItemListFeatureCoordinatorFactory create(
      CatalogTagsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CatalogTagsFeatureCoordinatorModule_ProvideCatalogTagItemListFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<CatalogTagItemListFeature.Action> provideCatalogTagItemListFeatureCoordinator(
      CatalogTagsFeatureCoordinatorModule module,
      Cicerone<HostRouter> cicerone) {
    // The Cicerone argument passes through unchanged, and the null check covers only the module's
    // return value, not this argument.
    return Preconditions.checkNotNullFromProvides(module.provideCatalogTagItemListFeatureCoordinator(cicerone));
  }
}
