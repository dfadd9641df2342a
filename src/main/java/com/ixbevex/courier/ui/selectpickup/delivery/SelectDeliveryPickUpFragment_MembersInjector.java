/*
 * Sets a fragment's coordinator field, either from a stored provider via injectMembers or directly
 * through the static injectCoordinator.
 */
package com.ixbevex.courier.ui.selectpickup.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDeliveryPickUpFragment_MembersInjector implements MembersInjector<SelectDeliveryPickUpFragment> {
  private final Provider<FeatureCoordinator<SelectDeliveryPickUpFeature.Action>> coordinatorProvider;

  public SelectDeliveryPickUpFragment_MembersInjector(
      Provider<FeatureCoordinator<SelectDeliveryPickUpFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<SelectDeliveryPickUpFragment> create(
      Provider<FeatureCoordinator<SelectDeliveryPickUpFeature.Action>> coordinatorProvider) {
    return new SelectDeliveryPickUpFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(SelectDeliveryPickUpFragment instance) {
    // Asks the provider for a coordinator on every call, so injecting two fragments may give them
    // different instances.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(SelectDeliveryPickUpFragment instance,
      FeatureCoordinator<SelectDeliveryPickUpFeature.Action> coordinator) {
    // Writes the field directly, so the fragment's coordinator field must stay visible to this
    // package.
    instance.coordinator = coordinator;
  }
}
