/*
 * Supplies a FeatureCoordinator for ProductDetailsFeature actions through Dagger's Factory
 * interface. get() takes a Cicerone<HostRouter> from the injected provider and passes it, with the
 * stored module, to the static provideProductDetailsFeatureCoordinator. That method delegates to
 * the module and rejects a null result. create() builds the factory from the same two inputs the
 * constructor takes.
 */
package com.ixbevex.catalog;

import com.ixbevex.catalog.ui.productdetails.ProductDetailsFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class TaldeMexFlowFeatureCoordinatorModule_ProvideProductDetailsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ProductDetailsFeature.Action>> {
  private final TaldeMexFlowFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public TaldeMexFlowFeatureCoordinatorModule_ProvideProductDetailsFeatureCoordinatorFactory(
      TaldeMexFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ProductDetailsFeature.Action> get() {
    // ciceroneProvider is queried again on every get() call, so whether coordinators share one
    // Cicerone is decided by that provider's binding.
    return provideProductDetailsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static TaldeMexFlowFeatureCoordinatorModule_ProvideProductDetailsFeatureCoordinatorFactory create(
      TaldeMexFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new TaldeMexFlowFeatureCoordinatorModule_ProvideProductDetailsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ProductDetailsFeature.Action> provideProductDetailsFeatureCoordinator(
      TaldeMexFlowFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers of get() never see a null coordinator.
    return Preconditions.checkNotNullFromProvides(module.provideProductDetailsFeatureCoordinator(cicerone));
  }
}
