/*
 * Supplies the single coordinator field of a DeliverToFriendFlowFragment. On each call,
 * injectMembers takes a fresh value from the stored Provider and writes it through
 * injectCoordinator, which can also be called directly with a ready coordinator.
 */
package com.ixbevex.delivery.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.delivery.DeliverToFriendFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliverToFriendFlowFragment_MembersInjector
    implements MembersInjector<DeliverToFriendFlowFragment> {
  private final Provider<FeatureCoordinator<DeliverToFriendFeature.Action>> coordinatorProvider;

  public DeliverToFriendFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<DeliverToFriendFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<DeliverToFriendFlowFragment> create(
      Provider<FeatureCoordinator<DeliverToFriendFeature.Action>> coordinatorProvider) {
    return new DeliverToFriendFlowFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(DeliverToFriendFlowFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(DeliverToFriendFlowFragment instance,
      FeatureCoordinator<DeliverToFriendFeature.Action> coordinator) {
    // Direct field write with no check, so it overwrites any earlier coordinator and accepts null.
    instance.coordinator = coordinator;
  }
}
