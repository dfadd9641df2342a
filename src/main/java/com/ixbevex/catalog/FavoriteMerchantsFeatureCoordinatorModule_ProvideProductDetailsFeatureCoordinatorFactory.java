/*
 * Supplies product-details coordinators from FavoriteMerchantsFeatureCoordinatorModule to Dagger.
 * get() obtains a Cicerone<HostRouter> from its provider and passes it to the module through the
 * static helper. Components that already hold a Cicerone call that helper directly.
 */
package com.ixbevex.catalog;

import com.ixbevex.catalog.ui.productdetails.ProductDetailsFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class FavoriteMerchantsFeatureCoordinatorModule_ProvideProductDetailsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ProductDetailsFeature.Action>> {
  private final FavoriteMerchantsFeatureCoordinatorModule module;

  /**
   * Read on each get(); a DoubleCheck-wrapped provider would make all coordinators from this
   * factory share one Cicerone.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public FavoriteMerchantsFeatureCoordinatorModule_ProvideProductDetailsFeatureCoordinatorFactory(
      FavoriteMerchantsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ProductDetailsFeature.Action> get() {
    // No caching: each call asks the module for a fresh result.
    return provideProductDetailsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static FavoriteMerchantsFeatureCoordinatorModule_ProvideProductDetailsFeatureCoordinatorFactory create(
      FavoriteMerchantsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new FavoriteMerchantsFeatureCoordinatorModule_ProvideProductDetailsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ProductDetailsFeature.Action> provideProductDetailsFeatureCoordinator(
      FavoriteMerchantsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Fails with NullPointerException when the module returns null, keeping null out of the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideProductDetailsFeatureCoordinator(cicerone));
  }
}
