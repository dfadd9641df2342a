/*
 * Supplies the address map picker coordinator for the parcel pick-up feature in two ways. One is a
 * Provider-style object that holds the module and a Cicerone provider. The other is a static
 * method that a caller such as the component can use directly with a Cicerone it already has. Both
 * ways end in the module's provideAddressMapPickerFeatureCoordinator.
 */
package com.ixbevex.courier.ui.selectpickup.parcel;

import com.ixbevex.addresspicker.AddressMapPickerFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class SelectParcelPickUpFeatureCoordinatorModule_ProvideAddressMapPickerFeatureCoordinatorFactory implements Factory<FeatureCoordinator<AddressMapPickerFeature.Action>> {
  private final SelectParcelPickUpFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public SelectParcelPickUpFeatureCoordinatorModule_ProvideAddressMapPickerFeatureCoordinatorFactory(
      SelectParcelPickUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<AddressMapPickerFeature.Action> get() {
    // Takes a Cicerone from the stored provider and asks the module again on each call, with
    // nothing cached here. Whether the same Cicerone comes back each time depends on the provider
    // passed to the constructor.
    return provideAddressMapPickerFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static SelectParcelPickUpFeatureCoordinatorModule_ProvideAddressMapPickerFeatureCoordinatorFactory create(
      SelectParcelPickUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    // Creates a new factory on every call. It keeps references to the module and the provider
    // without checking either for null.
    return new SelectParcelPickUpFeatureCoordinatorModule_ProvideAddressMapPickerFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<AddressMapPickerFeature.Action> provideAddressMapPickerFeatureCoordinator(
      SelectParcelPickUpFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so
    // callers never get a null coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressMapPickerFeatureCoordinator(cicerone));
  }
}
