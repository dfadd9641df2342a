/*
 * Builds the coordinator for alsalor widget feature actions by handing a Cicerone of HostRouter to
 * the module's provider method. The injector calls get(), which pulls a Cicerone from its provider
 * on every call. It passes that Cicerone, with the module instance stored at construction, to the
 * static provide method, where a null result is rejected.
 */
package com.ixbevex.catalog.ui.details.merchantgroup;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.alsalor.AlsalorWidgetFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * Supplies the coordinator for alsalor widget actions through the module's provider method.
 */
public final class CatalogMerchantGroupListFeatureCoordinatorModule_ProvideAlsalorWidgetFeatureCoordinatorFactory
    implements Factory<FeatureCoordinator<AlsalorWidgetFeature.Action>> {

  private final CatalogMerchantGroupListFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CatalogMerchantGroupListFeatureCoordinatorModule_ProvideAlsalorWidgetFeatureCoordinatorFactory(
      CatalogMerchantGroupListFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<AlsalorWidgetFeature.Action> get() {
    // No instance is kept here, so every call asks the Cicerone provider again and runs the module
    // method again.
    return provideAlsalorWidgetFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CatalogMerchantGroupListFeatureCoordinatorModule_ProvideAlsalorWidgetFeatureCoordinatorFactory create(
      CatalogMerchantGroupListFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CatalogMerchantGroupListFeatureCoordinatorModule_ProvideAlsalorWidgetFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<AlsalorWidgetFeature.Action> provideAlsalorWidgetFeatureCoordinator(
      CatalogMerchantGroupListFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException if the module method returns null, so a null coordinator never
    // reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAlsalorWidgetFeatureCoordinator(cicerone));
  }
}
