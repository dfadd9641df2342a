/*
 * Turns the coordinator module's widget-coordinator method into a Provider: create stores the
 * module and a Cicerone provider, and get fetches the Cicerone and passes both to the static
 * method, which asks the module for the coordinator. The static method can also be called directly
 * with a Cicerone in hand, skipping the provider.
 */
package com.ixbevex.catalog.ui.productdetails;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.alsalor.AlsalorWidgetFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductDetailsFeatureCoordinatorModule_ProvideAlsalorWidgetFeatureCoordinatorFactory implements Factory<FeatureCoordinator<AlsalorWidgetFeature.Action>> {
  private final ProductDetailsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ProductDetailsFeatureCoordinatorModule_ProvideAlsalorWidgetFeatureCoordinatorFactory(
      ProductDetailsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<AlsalorWidgetFeature.Action> get() {
    // No caching here: every get fetches the Cicerone again and asks the module again.
    return provideAlsalorWidgetFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ProductDetailsFeatureCoordinatorModule_ProvideAlsalorWidgetFeatureCoordinatorFactory create(
      ProductDetailsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ProductDetailsFeatureCoordinatorModule_ProvideAlsalorWidgetFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<AlsalorWidgetFeature.Action> provideAlsalorWidgetFeatureCoordinator(
      ProductDetailsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideAlsalorWidgetFeatureCoordinator(cicerone));
  }
}
