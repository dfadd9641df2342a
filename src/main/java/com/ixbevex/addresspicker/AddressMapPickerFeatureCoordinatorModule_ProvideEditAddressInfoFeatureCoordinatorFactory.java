/*
 * Supplies the edit-address-info feature coordinator for the address map picker through Dagger.
 * Each get() call takes a Cicerone from the provider and hands it, with the stored module, to the
 * static provide method. That method asks the module for the coordinator and rejects a null
 * result. The static create and provide methods let other Dagger code build the factory, or get a
 * coordinator, without a factory instance.
 */
package com.ixbevex.addresspicker;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class AddressMapPickerFeatureCoordinatorModule_ProvideEditAddressInfoFeatureCoordinatorFactory implements Factory<FeatureCoordinator<EditAddressInfoFeature.Action>> {
  /**
   * Builds the coordinator in its provideEditAddressInfoFeatureCoordinator method; the same module
   * is used on every get() call.
   */
  private final AddressMapPickerFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public AddressMapPickerFeatureCoordinatorModule_ProvideEditAddressInfoFeatureCoordinatorFactory(
      AddressMapPickerFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<EditAddressInfoFeature.Action> get() {
    // The Cicerone is requested again on each call, so whether coordinators share one depends on
    // the provider's scope, not on this factory.
    return provideEditAddressInfoFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static AddressMapPickerFeatureCoordinatorModule_ProvideEditAddressInfoFeatureCoordinatorFactory create(
      AddressMapPickerFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new AddressMapPickerFeatureCoordinatorModule_ProvideEditAddressInfoFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<EditAddressInfoFeature.Action> provideEditAddressInfoFeatureCoordinator(
      AddressMapPickerFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here, so
    // the error surfaces at injection time instead of later in the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideEditAddressInfoFeatureCoordinator(cicerone));
  }
}
