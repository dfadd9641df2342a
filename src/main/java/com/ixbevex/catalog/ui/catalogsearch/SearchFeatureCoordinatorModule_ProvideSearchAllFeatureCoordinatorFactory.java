/*
 * Produces the coordinator for SearchAllFeature actions by handing a Cicerone from its provider to
 * the module's provideSearchAllFeatureCoordinator. The factory keeps only the module and the
 * provider and builds through the static method on every get(). Any caching is therefore left to
 * the module or the provider.
 */
package com.ixbevex.catalog.ui.catalogsearch;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class SearchFeatureCoordinatorModule_ProvideSearchAllFeatureCoordinatorFactory implements Factory<FeatureCoordinator<SearchAllFeature.Action>> {
  private final SearchFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public SearchFeatureCoordinatorModule_ProvideSearchAllFeatureCoordinatorFactory(
      SearchFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<SearchAllFeature.Action> get() {
    // The provider is asked for a Cicerone on each call, before the module method runs.
    return provideSearchAllFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static SearchFeatureCoordinatorModule_ProvideSearchAllFeatureCoordinatorFactory create(
      SearchFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new SearchFeatureCoordinatorModule_ProvideSearchAllFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<SearchAllFeature.Action> provideSearchAllFeatureCoordinator(
      SearchFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Null-checked so that a module method returning null fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchAllFeatureCoordinator(cicerone));
  }
}
