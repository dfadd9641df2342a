/*
 * Holds a provider of the TaldeMexFlowFeature coordinator. On each injectMembers call it fetches
 * one coordinator and writes it into the fragment through the static injectCoordinator.
 */
package com.ixbevex.catalog.ui;

import com.ixbevex.catalog.TaldeMexFlowFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the coordinator field of a TaldeMexFlowFragment; the field must be reachable
 * from this package.
 */
public final class TaldeMexFlowFragment_MembersInjector implements
    MembersInjector<TaldeMexFlowFragment> {
  private final Provider<FeatureCoordinator<TaldeMexFlowFeature.Action>> coordinatorProvider;

  public TaldeMexFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<TaldeMexFlowFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<TaldeMexFlowFragment> create(
      Provider<FeatureCoordinator<TaldeMexFlowFeature.Action>> coordinatorProvider) {
    return new TaldeMexFlowFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(TaldeMexFlowFragment instance) {
    // get is called once per injection, so injecting two fragments with one injector asks the
    // provider twice. Whether they share a coordinator depends on the provider's scope.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(TaldeMexFlowFragment instance,
      FeatureCoordinator<TaldeMexFlowFeature.Action> coordinator) {
    // Overwrites any coordinator set before, and makes no null check here.
    instance.coordinator = coordinator;
  }
}
