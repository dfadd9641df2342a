/*
 * Supplies the coordinator for the merchant-group list feature by delegating to
 * CatalogDetailsFeatureCoordinatorModule. get first resolves a Cicerone of HostRouter from its
 * provider. It then passes that to the static helper, which calls the module method and rejects a
 * null result. Nothing is cached here, so every get calls the module again. Whether callers share
 * one coordinator depends on the module and the Cicerone provider.
 */
package com.ixbevex.catalog.ui.merchantdetails;

import com.ixbevex.catalog.ui.details.merchantgroup.CatalogMerchantGroupListFeature;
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
public final class CatalogDetailsFeatureCoordinatorModule_ProvideCatalogMerchantGroupListFeatureCoordinatorFactory implements Factory<FeatureCoordinator<CatalogMerchantGroupListFeature.Action>> {
  private final CatalogDetailsFeatureCoordinatorModule module;

  // The router source is held as a Provider, so it is resolved lazily on each get rather than once
  // at construction.
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CatalogDetailsFeatureCoordinatorModule_ProvideCatalogMerchantGroupListFeatureCoordinatorFactory(
      CatalogDetailsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<CatalogMerchantGroupListFeature.Action> get() {
    // The Cicerone is fetched before the module method runs. A failing provider stops the call
    // before the module is reached.
    return provideCatalogMerchantGroupListFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CatalogDetailsFeatureCoordinatorModule_ProvideCatalogMerchantGroupListFeatureCoordinatorFactory create(
      CatalogDetailsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CatalogDetailsFeatureCoordinatorModule_ProvideCatalogMerchantGroupListFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<CatalogMerchantGroupListFeature.Action> provideCatalogMerchantGroupListFeatureCoordinator(
      CatalogDetailsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // If the module method returns null, a NullPointerException names the provides method instead
    // of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogMerchantGroupListFeatureCoordinator(cicerone));
  }
}
