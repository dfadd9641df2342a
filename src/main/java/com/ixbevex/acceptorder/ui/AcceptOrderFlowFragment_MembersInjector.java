/*
 * Injects the accept-order feature coordinator into the flow fragment by writing its field
 * directly, which requires that field not to be private.
 */
package com.ixbevex.acceptorder.ui;

import com.ixbevex.acceptorder.AcceptOrderFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcceptOrderFlowFragment_MembersInjector implements MembersInjector<AcceptOrderFlowFragment> {
  private final Provider<FeatureCoordinator<AcceptOrderFeature.Action>> coordinatorProvider;

  public AcceptOrderFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<AcceptOrderFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<AcceptOrderFlowFragment> create(
      Provider<FeatureCoordinator<AcceptOrderFeature.Action>> coordinatorProvider) {
    return new AcceptOrderFlowFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(AcceptOrderFlowFragment instance) {
    // Calls get afresh on each injectMembers call, so injecting the same fragment twice replaces
    // its coordinator with whatever the provider returns then.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Usable without a provider to set the field by hand.
   */
  public static void injectCoordinator(AcceptOrderFlowFragment instance,
      FeatureCoordinator<AcceptOrderFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
