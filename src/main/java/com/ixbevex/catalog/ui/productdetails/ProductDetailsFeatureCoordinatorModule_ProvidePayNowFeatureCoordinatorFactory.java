/*
 * Wraps the coordinator module's pay-now coordinator method as a Provider: create keeps the module
 * and a Cicerone provider, and get fetches the Cicerone and hands both to the static method, which
 * asks the module for the coordinator. Callers that already hold a Cicerone can call the static
 * method directly.
 */
package com.ixbevex.catalog.ui.productdetails;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.PayNowFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductDetailsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PayNowFeature.Action>> {
  private final ProductDetailsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ProductDetailsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(
      ProductDetailsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> get() {
    // Each call fetches the Cicerone and asks the module anew; nothing is stored between calls.
    return providePayNowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ProductDetailsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory create(
      ProductDetailsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ProductDetailsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PayNowFeature.Action> providePayNowFeatureCoordinator(
      ProductDetailsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null result from the module becomes a NullPointerException here, so a null coordinator
    // never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowFeatureCoordinator(cicerone));
  }
}
