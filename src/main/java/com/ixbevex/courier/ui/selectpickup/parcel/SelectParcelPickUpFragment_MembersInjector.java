/*
 * Writes a coordinator into the fragment's coordinator field. injectMembers takes the value from
 * the stored provider on each call. The static injectCoordinator accepts a value the caller
 * already has, which is the path the component uses.
 */
package com.ixbevex.courier.ui.selectpickup.parcel;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectParcelPickUpFragment_MembersInjector implements MembersInjector<SelectParcelPickUpFragment> {
  private final Provider<FeatureCoordinator<SelectParcelPickUpFeature.Action>> coordinatorProvider;

  public SelectParcelPickUpFragment_MembersInjector(Provider<FeatureCoordinator<SelectParcelPickUpFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<SelectParcelPickUpFragment> create(
      Provider<FeatureCoordinator<SelectParcelPickUpFeature.Action>> coordinatorProvider) {
    return new SelectParcelPickUpFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(SelectParcelPickUpFragment instance) {
    // Asks the provider on every injection, so injecting the same fragment twice may store a
    // different coordinator.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(SelectParcelPickUpFragment instance,
      FeatureCoordinator<SelectParcelPickUpFeature.Action> coordinator) {
    // A plain field write with no null check. It needs the fragment's coordinator field to be
    // reachable from this package.
    instance.coordinator = coordinator;
  }
}
