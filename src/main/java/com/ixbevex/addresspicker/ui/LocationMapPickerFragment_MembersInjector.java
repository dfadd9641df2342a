/*
 * Gives a LocationMapPickerFragment its FeatureCoordinator for location map picker actions.
 * injectMembers resolves it from a Dagger provider, and the static injectCoordinator writes it
 * into the fragment's coordinator field.
 */
package com.ixbevex.addresspicker.ui;

import com.ixbevex.addresspicker.LocationMapPickerFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationMapPickerFragment_MembersInjector
    implements MembersInjector<LocationMapPickerFragment> {
  private final Provider<FeatureCoordinator<LocationMapPickerFeature.Action>> coordinatorProvider;

  public LocationMapPickerFragment_MembersInjector(
      Provider<FeatureCoordinator<LocationMapPickerFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers; construction stores the provider and resolves nothing until injection.
   */
  public static MembersInjector<LocationMapPickerFragment> create(
      Provider<FeatureCoordinator<LocationMapPickerFeature.Action>> coordinatorProvider) {
    return new LocationMapPickerFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(LocationMapPickerFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(LocationMapPickerFragment instance,
      FeatureCoordinator<LocationMapPickerFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
