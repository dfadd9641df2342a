/*
 * Supplies a FeatureCoordinator for MerchantListFeature actions from the categorymerchantlist
 * package, built by CatalogFeatureCoordinatorModule from a Cicerone<HostRouter>. The provider is
 * asked for the Cicerone first, then the module method runs, then its result is null-checked. The
 * factory keeps no state beyond its two constructor arguments.
 */
package com.ixbevex.catalog;

import com.ixbevex.catalog.ui.categorymerchantlist.MerchantListFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CatalogFeatureCoordinatorModule_ProvideMerchantListFeatureCoordinatorFactory implements Factory<FeatureCoordinator<MerchantListFeature.Action>> {
  /**
   * The module instance whose provideMerchantListFeatureCoordinator method does the actual
   * construction.
   */
  private final CatalogFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CatalogFeatureCoordinatorModule_ProvideMerchantListFeatureCoordinatorFactory(
      CatalogFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<MerchantListFeature.Action> get() {
    // Does no caching: each call repeats the provider lookup and the module call.
    return provideMerchantListFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CatalogFeatureCoordinatorModule_ProvideMerchantListFeatureCoordinatorFactory create(
      CatalogFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CatalogFeatureCoordinatorModule_ProvideMerchantListFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<MerchantListFeature.Action> provideMerchantListFeatureCoordinator(
      CatalogFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null return from the module fails fast with NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMerchantListFeatureCoordinator(cicerone));
  }
}
