/*
 * Supplies a FeatureCoordinator for CatalogDetailsFeature actions to the Dagger graph by
 * delegating to CatalogFeatureCoordinatorModule. Each get() first resolves a Cicerone<HostRouter>
 * from its provider, passes it to the module's method and rejects a null result. Nothing is cached
 * here, so every call repeats both steps.
 */
package com.ixbevex.catalog;

import com.ixbevex.catalog.ui.merchantdetails.CatalogDetailsFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CatalogFeatureCoordinatorModule_ProvideCatalogDetailsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<CatalogDetailsFeature.Action>> {
  private final CatalogFeatureCoordinatorModule module;

  /**
   * Resolved only inside get(), never in the constructor, so building this factory does not touch
   * the Cicerone binding.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CatalogFeatureCoordinatorModule_ProvideCatalogDetailsFeatureCoordinatorFactory(
      CatalogFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<CatalogDetailsFeature.Action> get() {
    return provideCatalogDetailsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CatalogFeatureCoordinatorModule_ProvideCatalogDetailsFeatureCoordinatorFactory create(
      CatalogFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CatalogFeatureCoordinatorModule_ProvideCatalogDetailsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * Callable without a factory instance; if the module method returns null,
   * checkNotNullFromProvides throws NullPointerException instead of letting null reach the
   * injection site.
   */
  public static FeatureCoordinator<CatalogDetailsFeature.Action> provideCatalogDetailsFeatureCoordinator(
      CatalogFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogDetailsFeatureCoordinator(cicerone));
  }
}
