/*
 * Sets the coordinator field of a DeliveryFlowFragment. Each injectMembers call runs get() on the
 * stored Provider and writes the result through injectCoordinator, a static setter that other code
 * can also call with a ready value.
 */
package com.ixbevex.delivery.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.delivery.DeliveryFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryFlowFragment_MembersInjector
    implements MembersInjector<DeliveryFlowFragment> {
  private final Provider<FeatureCoordinator<DeliveryFeature.Action>> coordinatorProvider;

  public DeliveryFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<DeliveryFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<DeliveryFlowFragment> create(
      Provider<FeatureCoordinator<DeliveryFeature.Action>> coordinatorProvider) {
    // Forwards to the constructor and hands back the interface type.
    return new DeliveryFlowFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(DeliveryFlowFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(DeliveryFlowFragment instance,
      FeatureCoordinator<DeliveryFeature.Action> coordinator) {
    // Assigns without a null check, replacing any earlier coordinator.
    instance.coordinator = coordinator;
  }
}
