/*
 * Provides the FeatureCoordinator for PayNowFeature actions. create builds the factory from the
 * module and the Cicerone provider, and get() is the instance path into the static
 * providePayNowFeatureCoordinator. That static method asks the module for the coordinator and
 * checks it for null.
 */
package com.ixbevex.catalog.ui.details.tags;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.PayNowFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CatalogTagsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PayNowFeature.Action>> {
  private final CatalogTagsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CatalogTagsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(
      CatalogTagsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> get() {
    // Both fields are final and set once in the constructor, so every get() reads the same module
    // and provider.
    return providePayNowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CatalogTagsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory create(
      CatalogTagsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CatalogTagsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PayNowFeature.Action> providePayNowFeatureCoordinator(
      CatalogTagsFeatureCoordinatorModule module,
      Cicerone<HostRouter> cicerone) {
    // A null coordinator from the module raises NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.providePayNowFeatureCoordinator(cicerone));
  }
}
