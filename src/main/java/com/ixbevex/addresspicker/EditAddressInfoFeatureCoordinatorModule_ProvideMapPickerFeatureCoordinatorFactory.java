/*
 * Adapts the module's provideMapPickerFeatureCoordinator to Dagger's Factory interface, building
 * the coordinator from a Cicerone. As an instance, it resolves the Cicerone provider on every get
 * and delegates to the static method. DaggerEditAddressInfoFeature_Component skips the instance
 * and calls the static method directly with its memoized Cicerone.
 */
package com.ixbevex.addresspicker;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class EditAddressInfoFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory implements Factory<FeatureCoordinator<MapPickerFeature.Action>> {
  private final EditAddressInfoFeatureCoordinatorModule module;

  /**
   * Queried on every get. With a memoized provider, all coordinators it produces share one
   * Cicerone.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public EditAddressInfoFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory(
      EditAddressInfoFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<MapPickerFeature.Action> get() {
    // Not cached: each get asks the module for a new coordinator.
    return provideMapPickerFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static EditAddressInfoFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory create(
      EditAddressInfoFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new EditAddressInfoFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<MapPickerFeature.Action> provideMapPickerFeatureCoordinator(
      EditAddressInfoFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMapPickerFeatureCoordinator(cicerone));
  }
}
