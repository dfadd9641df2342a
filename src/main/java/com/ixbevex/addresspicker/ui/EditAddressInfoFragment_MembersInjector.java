/*
 * Supplies an EditAddressInfoFragment with its FeatureCoordinator for address-info editing actions
 * and an ObservableValue holding an AddressPlace, both taken from Dagger providers. injectMembers
 * resolves the coordinator first and the observable address second, passing each to a static
 * setter that writes the fragment's field directly. The setters are public, so code that already
 * has the values can use them without providers.
 */
package com.ixbevex.addresspicker.ui;

import com.ixbevex.addresspicker.EditAddressInfoFeature;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.geo.AddressPlace;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAddressInfoFragment_MembersInjector
    implements MembersInjector<EditAddressInfoFragment> {
  private final Provider<FeatureCoordinator<EditAddressInfoFeature.Action>> coordinatorProvider;

  private final Provider<ObservableValue<AddressPlace>> addressObservableValueProvider;

  public EditAddressInfoFragment_MembersInjector(
      Provider<FeatureCoordinator<EditAddressInfoFeature.Action>> coordinatorProvider,
      Provider<ObservableValue<AddressPlace>> addressObservableValueProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.addressObservableValueProvider = addressObservableValueProvider;
  }

  public static MembersInjector<EditAddressInfoFragment> create(
      Provider<FeatureCoordinator<EditAddressInfoFeature.Action>> coordinatorProvider,
      Provider<ObservableValue<AddressPlace>> addressObservableValueProvider) {
    return new EditAddressInfoFragment_MembersInjector(coordinatorProvider, addressObservableValueProvider);
  }

  @Override
  public void injectMembers(EditAddressInfoFragment instance) {
    // If the coordinator provider throws, nothing is assigned; if the address provider throws, the
    // coordinator is already set and the fragment is left partly injected.
    injectCoordinator(instance, coordinatorProvider.get());
    injectAddressObservableValue(instance, addressObservableValueProvider.get());
  }

  public static void injectCoordinator(EditAddressInfoFragment instance,
      FeatureCoordinator<EditAddressInfoFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }

  /**
   * The ObservableValue is stored by reference, so if the provider hands the same object to other
   * consumers, they share one address value with this fragment.
   */
  public static void injectAddressObservableValue(EditAddressInfoFragment instance,
      ObservableValue<AddressPlace> addressObservableValue) {
    instance.addressObservableValue = addressObservableValue;
  }
}
