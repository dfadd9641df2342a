/*
 * Adapts the module's provideAddressInfoFeatureCoordinator to Dagger's Factory interface, building
 * the coordinator from a Cicerone. As an instance, it resolves the Cicerone provider on every get
 * and delegates to the static method. Components can instead call the static method directly with
 * a Cicerone they already hold, which is how DaggerEditAddressInfoFeature_Component uses it.
 */
package com.ixbevex.addresspicker;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class EditAddressInfoFeatureCoordinatorModule_ProvideAddressInfoFeatureCoordinatorFactory implements Factory<FeatureCoordinator<AddressInfoFeature.Action>> {
  private final EditAddressInfoFeatureCoordinatorModule module;

  /**
   * Queried on every get. If it is a memoized provider, all coordinators share one Cicerone.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public EditAddressInfoFeatureCoordinatorModule_ProvideAddressInfoFeatureCoordinatorFactory(
      EditAddressInfoFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<AddressInfoFeature.Action> get() {
    // Not cached: each get builds a new coordinator through the module.
    return provideAddressInfoFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static EditAddressInfoFeatureCoordinatorModule_ProvideAddressInfoFeatureCoordinatorFactory create(
      EditAddressInfoFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new EditAddressInfoFeatureCoordinatorModule_ProvideAddressInfoFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<AddressInfoFeature.Action> provideAddressInfoFeatureCoordinator(
      EditAddressInfoFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressInfoFeatureCoordinator(cicerone));
  }
}
