/*
 * Injects the single coordinator field of CatalogDetailsFlowFragment. The value comes either from
 * a held Provider of FeatureCoordinator typed to CatalogDetailsFeature.Action, or from a caller
 * that uses the static setter with a ready value.
 */
package com.ixbevex.catalog.ui.merchantdetails;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CatalogDetailsFlowFragment_MembersInjector implements MembersInjector<CatalogDetailsFlowFragment> {
  private final Provider<FeatureCoordinator<CatalogDetailsFeature.Action>> coordinatorProvider;

  public CatalogDetailsFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<CatalogDetailsFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<CatalogDetailsFlowFragment> create(
      Provider<FeatureCoordinator<CatalogDetailsFeature.Action>> coordinatorProvider) {
    return new CatalogDetailsFlowFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(CatalogDetailsFlowFragment instance) {
    // Each injection asks the provider once. This class does no null check, so a null coordinator
    // is stored as is.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(CatalogDetailsFlowFragment instance,
      FeatureCoordinator<CatalogDetailsFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
