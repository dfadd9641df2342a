/*
 * Sets OrderMapFragment's coordinator field, either from a provider through injectMembers or
 * directly through the static injectCoordinator. The component uses the static method and passes
 * the coordinator it reads from dependencies.
 */
package com.ixbevex.orders.ui.map;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderMapFragment_MembersInjector implements MembersInjector<OrderMapFragment> {
  private final Provider<FeatureCoordinator<OrderMapFeature.Action>> coordinatorProvider;

  public OrderMapFragment_MembersInjector(
      Provider<FeatureCoordinator<OrderMapFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<OrderMapFragment> create(
      Provider<FeatureCoordinator<OrderMapFeature.Action>> coordinatorProvider) {
    return new OrderMapFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(OrderMapFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(OrderMapFragment instance,
      FeatureCoordinator<OrderMapFeature.Action> coordinator) {
    // Writes the field directly, so the coordinator field has to stay accessible from this
    // package.
    instance.coordinator = coordinator;
  }
}
