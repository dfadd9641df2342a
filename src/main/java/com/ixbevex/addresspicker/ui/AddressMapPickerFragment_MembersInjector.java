/*
 * Supplies an AddressMapPickerFragment with its FeatureCoordinator for address map picker actions,
 * writing the value from a Dagger provider straight into the fragment's coordinator field.
 * injectMembers resolves the provider on each call, and the static injectCoordinator does the
 * field write for callers that already hold a coordinator.
 */
package com.ixbevex.addresspicker.ui;

import com.ixbevex.addresspicker.AddressMapPickerFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressMapPickerFragment_MembersInjector
    implements MembersInjector<AddressMapPickerFragment> {
  private final Provider<FeatureCoordinator<AddressMapPickerFeature.Action>> coordinatorProvider;

  public AddressMapPickerFragment_MembersInjector(
      Provider<FeatureCoordinator<AddressMapPickerFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<AddressMapPickerFragment> create(
      Provider<FeatureCoordinator<AddressMapPickerFeature.Action>> coordinatorProvider) {
    return new AddressMapPickerFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(AddressMapPickerFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so this class compiles only while the
   * fragment's coordinator field is not private.
   */
  public static void injectCoordinator(AddressMapPickerFragment instance,
      FeatureCoordinator<AddressMapPickerFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
