/*
 * Hands a Cicerone of HostRouter to the module's provider method to build the coordinator for
 * collapsing toolbar widget actions on the merchant group list. The module and the Cicerone
 * provider are fixed at construction. get() resolves the Cicerone on each call and routes it
 * through the static provide method, which callers that already hold a Cicerone can also use
 * directly.
 */
package com.ixbevex.catalog.ui.details.merchantgroup;

import com.ixbevex.catalog.ui.merchantdetails.toolbarwidget.CatalogCollapsingToolbarWidget;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CatalogMerchantGroupListFeatureCoordinatorModule_ProvideCatalogCollapsingToolbarWidgetCoordinatorFactory
    implements Factory<FeatureCoordinator<CatalogCollapsingToolbarWidget.Action>> {

  private final CatalogMerchantGroupListFeatureCoordinatorModule module;

  /**
   * Read only inside get(), so the Cicerone is not fetched until a coordinator is requested, and
   * it is fetched again on each request.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CatalogMerchantGroupListFeatureCoordinatorModule_ProvideCatalogCollapsingToolbarWidgetCoordinatorFactory(
      CatalogMerchantGroupListFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<CatalogCollapsingToolbarWidget.Action> get() {
    return provideCatalogCollapsingToolbarWidgetCoordinator(module, ciceroneProvider.get());
  }

  public static CatalogMerchantGroupListFeatureCoordinatorModule_ProvideCatalogCollapsingToolbarWidgetCoordinatorFactory create(
      CatalogMerchantGroupListFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CatalogMerchantGroupListFeatureCoordinatorModule_ProvideCatalogCollapsingToolbarWidgetCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<CatalogCollapsingToolbarWidget.Action> provideCatalogCollapsingToolbarWidgetCoordinator(
      CatalogMerchantGroupListFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null return from the module fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogCollapsingToolbarWidgetCoordinator(cicerone));
  }
}
