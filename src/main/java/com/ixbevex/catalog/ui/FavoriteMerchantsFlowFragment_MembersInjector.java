/*
 * Fills the coordinator field of a FavoriteMerchantsFlowFragment. create wraps a provider, and
 * each injectMembers call takes one coordinator from it and passes it to the static
 * injectCoordinator, which assigns the field directly.
 */
package com.ixbevex.catalog.ui;

import com.ixbevex.catalog.FavoriteMerchantsFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteMerchantsFlowFragment_MembersInjector implements
    MembersInjector<FavoriteMerchantsFlowFragment> {
  private final Provider<FeatureCoordinator<FavoriteMerchantsFeature.Action>> coordinatorProvider;

  public FavoriteMerchantsFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<FavoriteMerchantsFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<FavoriteMerchantsFlowFragment> create(
      Provider<FeatureCoordinator<FavoriteMerchantsFeature.Action>> coordinatorProvider) {
    return new FavoriteMerchantsFlowFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(FavoriteMerchantsFlowFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(FavoriteMerchantsFlowFragment instance,
      FeatureCoordinator<FavoriteMerchantsFeature.Action> coordinator) {
    // Plain assignment with no null check, so a null coordinator from the provider is stored as
    // is. The field must be accessible within this package.
    instance.coordinator = coordinator;
  }
}
