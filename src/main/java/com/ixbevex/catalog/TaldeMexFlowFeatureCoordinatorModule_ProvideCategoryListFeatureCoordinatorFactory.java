/*
 * Supplies category-list coordinators from TaldeMexFlowFeatureCoordinatorModule to Dagger. get()
 * takes a Cicerone<HostRouter> from the provider and hands it to the module through the static
 * helper. DaggerTaldeMexFlowFeature_Component's getCategoryListFeatureCoordinator calls that
 * helper directly with its cached Cicerone.
 */
package com.ixbevex.catalog;

import com.ixbevex.catalog.ui.categorylist.CategoryListFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class TaldeMexFlowFeatureCoordinatorModule_ProvideCategoryListFeatureCoordinatorFactory implements Factory<FeatureCoordinator<CategoryListFeature.Action>> {
  private final TaldeMexFlowFeatureCoordinatorModule module;

  /**
   * Used only by get(); direct callers of the static helper supply their own Cicerone instead.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public TaldeMexFlowFeatureCoordinatorModule_ProvideCategoryListFeatureCoordinatorFactory(
      TaldeMexFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<CategoryListFeature.Action> get() {
    // Each call yields a new result from the module; this factory holds no instance of its own.
    return provideCategoryListFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static TaldeMexFlowFeatureCoordinatorModule_ProvideCategoryListFeatureCoordinatorFactory create(
      TaldeMexFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new TaldeMexFlowFeatureCoordinatorModule_ProvideCategoryListFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<CategoryListFeature.Action> provideCategoryListFeatureCoordinator(
      TaldeMexFlowFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null from the module's provide method turns into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryListFeatureCoordinator(cicerone));
  }
}
