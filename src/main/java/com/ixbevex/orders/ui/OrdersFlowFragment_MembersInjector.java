/*
 * Fills the coordinator field of an OrdersFlowFragment. injectMembers draws one FeatureCoordinator
 * from the stored provider and passes it to the static injectCoordinator, which writes it straight
 * into the fragment's field, so that field must be visible from this package.
 */
package com.ixbevex.orders.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.orders.OrdersFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersFlowFragment_MembersInjector implements MembersInjector<OrdersFlowFragment> {
  private final Provider<FeatureCoordinator<OrdersFeature.Action>> coordinatorProvider;

  public OrdersFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<OrdersFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<OrdersFlowFragment> create(
      Provider<FeatureCoordinator<OrdersFeature.Action>> coordinatorProvider) {
    return new OrdersFlowFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(OrdersFlowFragment instance) {
    // Each call takes a fresh get(), so injecting the same fragment twice can swap in a different
    // coordinator if the provider is unscoped.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(OrdersFlowFragment instance,
      FeatureCoordinator<OrdersFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
