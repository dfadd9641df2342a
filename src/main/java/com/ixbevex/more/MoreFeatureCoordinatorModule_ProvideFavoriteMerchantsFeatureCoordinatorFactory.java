/*
 * Yields a FeatureCoordinator for FavoriteMerchantsFeature actions from
 * MoreFeatureCoordinatorModule. get() supplies the module with a Cicerone of HostRouter taken from
 * its Provider. The static provideFavoriteMerchantsFeatureCoordinator wraps the module call in a
 * not-null check, and create builds the factory from the same two inputs.
 */
package com.ixbevex.more;

import com.ixbevex.catalog.FavoriteMerchantsFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class MoreFeatureCoordinatorModule_ProvideFavoriteMerchantsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<FavoriteMerchantsFeature.Action>> {
  private final MoreFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public MoreFeatureCoordinatorModule_ProvideFavoriteMerchantsFeatureCoordinatorFactory(
      MoreFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<FavoriteMerchantsFeature.Action> get() {
    // Evaluated lazily: the Provider is asked for a Cicerone only here, once per call.
    return provideFavoriteMerchantsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static MoreFeatureCoordinatorModule_ProvideFavoriteMerchantsFeatureCoordinatorFactory create(
      MoreFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new MoreFeatureCoordinatorModule_ProvideFavoriteMerchantsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<FavoriteMerchantsFeature.Action> provideFavoriteMerchantsFeatureCoordinator(
      MoreFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so
    // consumers never receive a null coordinator from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteMerchantsFeatureCoordinator(cicerone));
  }
}
