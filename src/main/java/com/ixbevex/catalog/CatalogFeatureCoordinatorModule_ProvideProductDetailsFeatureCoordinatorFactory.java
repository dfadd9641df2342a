/*
 * Supplies a FeatureCoordinator for ProductDetailsFeature actions by delegating to
 * CatalogFeatureCoordinatorModule with a Cicerone<HostRouter> from its provider. get() and the
 * static provideProductDetailsFeatureCoordinator follow the same path, so callers holding a
 * Cicerone can skip the factory object. No result is remembered across calls.
 */
package com.ixbevex.catalog;

import com.ixbevex.catalog.ui.productdetails.ProductDetailsFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CatalogFeatureCoordinatorModule_ProvideProductDetailsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ProductDetailsFeature.Action>> {
  private final CatalogFeatureCoordinatorModule module;

  /**
   * Not read in the constructor; the lookup is deferred to each get() call.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CatalogFeatureCoordinatorModule_ProvideProductDetailsFeatureCoordinatorFactory(
      CatalogFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ProductDetailsFeature.Action> get() {
    // The argument order forces the Cicerone lookup to finish before the module method is entered.
    return provideProductDetailsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CatalogFeatureCoordinatorModule_ProvideProductDetailsFeatureCoordinatorFactory create(
      CatalogFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CatalogFeatureCoordinatorModule_ProvideProductDetailsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ProductDetailsFeature.Action> provideProductDetailsFeatureCoordinator(
      CatalogFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides turns a null coordinator into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideProductDetailsFeatureCoordinator(cicerone));
  }
}
