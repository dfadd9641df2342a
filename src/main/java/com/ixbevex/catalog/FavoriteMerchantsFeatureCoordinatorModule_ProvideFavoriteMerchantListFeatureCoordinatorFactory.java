/*
 * Supplies favorite-merchant-list coordinators from FavoriteMerchantsFeatureCoordinatorModule to
 * Dagger. Each get() pulls a Cicerone<HostRouter> from the provider and passes it to the module's
 * provide method through the static helper. A component holding a resolved Cicerone can call the
 * helper directly and skip the provider.
 */
package com.ixbevex.catalog;

import com.ixbevex.catalog.ui.favoritemerchantlist.FavoriteMerchantListFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class FavoriteMerchantsFeatureCoordinatorModule_ProvideFavoriteMerchantListFeatureCoordinatorFactory implements Factory<FeatureCoordinator<FavoriteMerchantListFeature.Action>> {
  private final FavoriteMerchantsFeatureCoordinatorModule module;

  /**
   * Queried on each get(); sharing of the router across coordinators depends on this provider's
   * scoping, not on this class.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public FavoriteMerchantsFeatureCoordinatorModule_ProvideFavoriteMerchantListFeatureCoordinatorFactory(
      FavoriteMerchantsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<FavoriteMerchantListFeature.Action> get() {
    // Delegates straight to the static helper, so both entry points apply the same null check.
    return provideFavoriteMerchantListFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static FavoriteMerchantsFeatureCoordinatorModule_ProvideFavoriteMerchantListFeatureCoordinatorFactory create(
      FavoriteMerchantsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new FavoriteMerchantsFeatureCoordinatorModule_ProvideFavoriteMerchantListFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<FavoriteMerchantListFeature.Action> provideFavoriteMerchantListFeatureCoordinator(
      FavoriteMerchantsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null from the module's provide method becomes a NullPointerException here rather than a
    // null coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteMerchantListFeatureCoordinator(cicerone));
  }
}
