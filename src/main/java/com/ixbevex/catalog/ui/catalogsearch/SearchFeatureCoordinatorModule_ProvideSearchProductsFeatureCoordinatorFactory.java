/*
 * Produces the coordinator that handles search-products actions by resolving a
 * Cicerone<HostRouter> from its provider and handing it to the module's
 * provideSearchProductsFeatureCoordinator. The factory holds only the module and the provider.
 * Every get() goes through the static method, which rejects a null result.
 */
package com.ixbevex.catalog.ui.catalogsearch;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class SearchFeatureCoordinatorModule_ProvideSearchProductsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<SearchProductsFeature.Action>> {
  private final SearchFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public SearchFeatureCoordinatorModule_ProvideSearchProductsFeatureCoordinatorFactory(
      SearchFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<SearchProductsFeature.Action> get() {
    // The provider is consulted on every call, so each coordinator receives whatever Cicerone that
    // provider currently hands out.
    return provideSearchProductsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static SearchFeatureCoordinatorModule_ProvideSearchProductsFeatureCoordinatorFactory create(
      SearchFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new SearchFeatureCoordinatorModule_ProvideSearchProductsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<SearchProductsFeature.Action> provideSearchProductsFeatureCoordinator(
      SearchFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchProductsFeatureCoordinator(cicerone));
  }
}
