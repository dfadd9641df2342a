/*
 * Gives a TabbyFlowFragment its coordinator for TabbyFeature actions. injectMembers takes the
 * coordinator from the held provider, while the static injectCoordinator takes a value the caller
 * has already resolved.
 */
package com.ixbevex.paymenttabby.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.paymenttabby.TabbyFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabbyFlowFragment_MembersInjector implements MembersInjector<TabbyFlowFragment> {
  private final Provider<FeatureCoordinator<TabbyFeature.Action>> coordinatorProvider;

  public TabbyFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<TabbyFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<TabbyFlowFragment> create(
      Provider<FeatureCoordinator<TabbyFeature.Action>> coordinatorProvider) {
    return new TabbyFlowFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(TabbyFlowFragment instance) {
    // The provider is asked again on every call, so a fragment injected twice can hold two
    // different coordinators if the provider does not cache.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's coordinator field must be visible within this
   * package, and no null check is made here.
   */
  public static void injectCoordinator(TabbyFlowFragment instance,
      FeatureCoordinator<TabbyFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
