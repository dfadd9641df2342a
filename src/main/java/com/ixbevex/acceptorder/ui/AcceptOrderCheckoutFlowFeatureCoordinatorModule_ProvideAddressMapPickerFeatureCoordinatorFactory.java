/*
 * Turns the module's address map picker coordinator method into a factory. Each get resolves the
 * Cicerone provider once and hands that router holder to the module through the static provide
 * method. That method fails on a null result instead of returning it.
 */
package com.ixbevex.acceptorder.ui;

import com.ixbevex.addresspicker.AddressMapPickerFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class AcceptOrderCheckoutFlowFeatureCoordinatorModule_ProvideAddressMapPickerFeatureCoordinatorFactory implements Factory<FeatureCoordinator<AddressMapPickerFeature.Action>> {
  private final AcceptOrderCheckoutFlowFeatureCoordinatorModule module;

  /**
   * Queried on every get, so whether coordinators share one Cicerone depends on this provider.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public AcceptOrderCheckoutFlowFeatureCoordinatorModule_ProvideAddressMapPickerFeatureCoordinatorFactory(
      AcceptOrderCheckoutFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<AddressMapPickerFeature.Action> get() {
    return provideAddressMapPickerFeatureCoordinator(module, ciceroneProvider.get());
  }

  /**
   * Static counterpart of the constructor that stores both arguments unchanged.
   */
  public static AcceptOrderCheckoutFlowFeatureCoordinatorModule_ProvideAddressMapPickerFeatureCoordinatorFactory create(
      AcceptOrderCheckoutFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new AcceptOrderCheckoutFlowFeatureCoordinatorModule_ProvideAddressMapPickerFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<AddressMapPickerFeature.Action> provideAddressMapPickerFeatureCoordinator(
      AcceptOrderCheckoutFlowFeatureCoordinatorModule instance,
      Cicerone<HostRouter> cicerone) {
    // The module is called with exactly the Cicerone passed in. A null coordinator from it becomes
    // a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressMapPickerFeatureCoordinator(cicerone));
  }
}
