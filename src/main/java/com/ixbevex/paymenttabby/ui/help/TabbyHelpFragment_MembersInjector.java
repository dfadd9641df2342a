/*
 * Gives a TabbyHelpFragment its coordinator for TabbyHelpFeature actions. injectMembers draws the
 * coordinator from the held provider, while the static injectCoordinator, which the help component
 * calls, takes an already resolved value.
 */
package com.ixbevex.paymenttabby.ui.help;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabbyHelpFragment_MembersInjector implements MembersInjector<TabbyHelpFragment> {
  private final Provider<FeatureCoordinator<TabbyHelpFeature.Action>> coordinatorProvider;

  public TabbyHelpFragment_MembersInjector(
      Provider<FeatureCoordinator<TabbyHelpFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<TabbyHelpFragment> create(
      Provider<FeatureCoordinator<TabbyHelpFeature.Action>> coordinatorProvider) {
    return new TabbyHelpFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(TabbyHelpFragment instance) {
    // The provider is queried on every call, and nothing is cached in this class.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(TabbyHelpFragment instance,
      FeatureCoordinator<TabbyHelpFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
