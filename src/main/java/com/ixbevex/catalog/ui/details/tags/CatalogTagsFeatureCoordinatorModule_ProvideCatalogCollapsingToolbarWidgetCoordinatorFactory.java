/*
 * Builds the FeatureCoordinator for CatalogCollapsingToolbarWidget actions by delegating to
 * CatalogTagsFeatureCoordinatorModule. Dagger calls get(), which resolves the Cicerone and passes
 * it with the module to the static provide method. That method is public, so a component can also
 * call it directly with a Cicerone it has already resolved.
 */
package com.ixbevex.catalog.ui.details.tags;

import com.ixbevex.catalog.ui.merchantdetails.toolbarwidget.CatalogCollapsingToolbarWidget;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CatalogTagsFeatureCoordinatorModule_ProvideCatalogCollapsingToolbarWidgetCoordinatorFactory implements Factory<FeatureCoordinator<CatalogCollapsingToolbarWidget.Action>> {
  private final CatalogTagsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CatalogTagsFeatureCoordinatorModule_ProvideCatalogCollapsingToolbarWidgetCoordinatorFactory(
      CatalogTagsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<CatalogCollapsingToolbarWidget.Action> get() {
    return provideCatalogCollapsingToolbarWidgetCoordinator(module, ciceroneProvider.get());
  }

  /**
   * create only wraps its two arguments and calls neither the module nor the provider.
   */
  public static CatalogTagsFeatureCoordinatorModule_ProvideCatalogCollapsingToolbarWidgetCoordinatorFactory create(
      CatalogTagsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CatalogTagsFeatureCoordinatorModule_ProvideCatalogCollapsingToolbarWidgetCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<CatalogCollapsingToolbarWidget.Action> provideCatalogCollapsingToolbarWidgetCoordinator(
      CatalogTagsFeatureCoordinatorModule module,
      Cicerone<HostRouter> cicerone) {
    // A null from the module ends in a NullPointerException here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(module.provideCatalogCollapsingToolbarWidgetCoordinator(cicerone));
  }
}
