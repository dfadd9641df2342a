/*
 * Supplies a FeatureCoordinator for CategoryListFeature actions by handing a resolved
 * Cicerone<HostRouter> to CatalogFeatureCoordinatorModule. The instance method get() and the
 * static provide method share one path, so the null check applies whether or not a factory object
 * is used. No result is kept between calls.
 */
package com.ixbevex.catalog;

import com.ixbevex.catalog.ui.categorylist.CategoryListFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * Both fields are fixed at construction and not checked there, so a null module or provider only
 * fails once get() uses it.
 */
public final class CatalogFeatureCoordinatorModule_ProvideCategoryListFeatureCoordinatorFactory implements Factory<FeatureCoordinator<CategoryListFeature.Action>> {
  private final CatalogFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CatalogFeatureCoordinatorModule_ProvideCategoryListFeatureCoordinatorFactory(
      CatalogFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<CategoryListFeature.Action> get() {
    // The Cicerone is fetched before the module method runs, so if the provider throws, the module
    // is never called.
    return provideCategoryListFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CatalogFeatureCoordinatorModule_ProvideCategoryListFeatureCoordinatorFactory create(
      CatalogFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CatalogFeatureCoordinatorModule_ProvideCategoryListFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<CategoryListFeature.Action> provideCategoryListFeatureCoordinator(
      CatalogFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryListFeatureCoordinator(cicerone));
  }
}
