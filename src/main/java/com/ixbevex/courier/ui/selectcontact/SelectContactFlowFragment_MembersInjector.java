/*
 * Sets the select-contact flow fragment's coordinator field from a provider, reading it once per
 * injectMembers call. The static injectCoordinator writes the field directly with no null check.
 * The select-contact component uses it with a value from its Dependencies that has already been
 * checked.
 */
package com.ixbevex.courier.ui.selectcontact;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectContactFlowFragment_MembersInjector implements MembersInjector<SelectContactFlowFragment> {
  private final Provider<FeatureCoordinator<SelectContactFeature.Action>> coordinatorProvider;

  public SelectContactFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<SelectContactFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<SelectContactFlowFragment> create(
      Provider<FeatureCoordinator<SelectContactFeature.Action>> coordinatorProvider) {
    return new SelectContactFlowFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(SelectContactFlowFragment instance) {
    // A second injection overwrites the field with the provider's current value.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(SelectContactFlowFragment instance,
      FeatureCoordinator<SelectContactFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
