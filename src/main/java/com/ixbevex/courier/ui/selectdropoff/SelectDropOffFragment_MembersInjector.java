/*
 * Sets the coordinator field of a SelectDropOffFragment. injectMembers takes a value from the
 * Provider given at construction, while the static injectCoordinator lets a component assign a
 * coordinator it already holds.
 */
package com.ixbevex.courier.ui.selectdropoff;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDropOffFragment_MembersInjector implements MembersInjector<SelectDropOffFragment> {
  private final Provider<FeatureCoordinator<SelectDropOffFeature.Action>> coordinatorProvider;

  public SelectDropOffFragment_MembersInjector(
      Provider<FeatureCoordinator<SelectDropOffFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<SelectDropOffFragment> create(
      Provider<FeatureCoordinator<SelectDropOffFeature.Action>> coordinatorProvider) {
    return new SelectDropOffFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(SelectDropOffFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(SelectDropOffFragment instance,
      FeatureCoordinator<SelectDropOffFeature.Action> coordinator) {
    // Direct field write with no null check; any coordinator already on the fragment is replaced.
    instance.coordinator = coordinator;
  }
}
