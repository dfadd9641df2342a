/*
 * Produces the coordinator that handles search-merchants actions: get() takes a
 * Cicerone<HostRouter> from its provider and passes it to the module's
 * provideSearchMerchantsFeatureCoordinator. The result is built anew on each get() unless the
 * module itself returns a shared object. The static helper lets a caller holding a module and a
 * Cicerone skip the factory instance.
 */
package com.ixbevex.catalog.ui.catalogsearch;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class SearchFeatureCoordinatorModule_ProvideSearchMerchantsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<SearchMerchantsFeature.Action>> {
  private final SearchFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public SearchFeatureCoordinatorModule_ProvideSearchMerchantsFeatureCoordinatorFactory(
      SearchFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<SearchMerchantsFeature.Action> get() {
    // Resolving the Cicerone here means the provider's scope decides whether coordinators share
    // one router holder.
    return provideSearchMerchantsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static SearchFeatureCoordinatorModule_ProvideSearchMerchantsFeatureCoordinatorFactory create(
      SearchFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new SearchFeatureCoordinatorModule_ProvideSearchMerchantsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<SearchMerchantsFeature.Action> provideSearchMerchantsFeatureCoordinator(
      SearchFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null coordinator from the module surfaces as NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchMerchantsFeatureCoordinator(cicerone));
  }
}
