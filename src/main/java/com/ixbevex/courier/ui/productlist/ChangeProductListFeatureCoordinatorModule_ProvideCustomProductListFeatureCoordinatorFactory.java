/*
 * Supplies a FeatureCoordinator for CustomProductListFeature actions. It passes a Cicerone of
 * HostRouter to the module's provideCustomProductListFeatureCoordinator method. get() pulls a
 * Cicerone from its provider on every call and delegates to the static provide method, which the
 * component also calls directly. Nothing is cached here, so whether callers share a coordinator or
 * its Cicerone depends on how the Cicerone provider is wrapped.
 */
package com.ixbevex.courier.ui.productlist;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.courier.ui.productlist.customproductlist.CustomProductListFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChangeProductListFeatureCoordinatorModule_ProvideCustomProductListFeatureCoordinatorFactory implements Factory<FeatureCoordinator<CustomProductListFeature.Action>> {
  private final ChangeProductListFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChangeProductListFeatureCoordinatorModule_ProvideCustomProductListFeatureCoordinatorFactory(
      ChangeProductListFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<CustomProductListFeature.Action> get() {
    // Builds a new coordinator on each call. Only the Cicerone can be shared, and only when its
    // provider caches.
    return provideCustomProductListFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChangeProductListFeatureCoordinatorModule_ProvideCustomProductListFeatureCoordinatorFactory create(
      ChangeProductListFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChangeProductListFeatureCoordinatorModule_ProvideCustomProductListFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<CustomProductListFeature.Action> provideCustomProductListFeatureCoordinator(
      ChangeProductListFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException if the module returns null, so a missing coordinator fails at
    // injection rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomProductListFeatureCoordinator(cicerone));
  }
}
