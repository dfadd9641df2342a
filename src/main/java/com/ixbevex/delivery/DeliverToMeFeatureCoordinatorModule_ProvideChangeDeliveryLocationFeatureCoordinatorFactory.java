/*
 * Provides Dagger with the FeatureCoordinator for ChangeDeliveryLocationFeature actions, built by
 * DeliverToMeFeatureCoordinatorModule from a Cicerone<HostRouter>. Construction stores the module
 * and a Provider. The Cicerone is fetched only inside get(), which then delegates to the static
 * provide method for the module call and the null check.
 */
package com.ixbevex.delivery;

import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DeliverToMeFeatureCoordinatorModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ChangeDeliveryLocationFeature.Action>> {
  private final DeliverToMeFeatureCoordinatorModule module;

  /**
   * Kept as a Provider so that whichever Cicerone it yields at request time is the one handed to
   * the module.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public DeliverToMeFeatureCoordinatorModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory(
      DeliverToMeFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ChangeDeliveryLocationFeature.Action> get() {
    return provideChangeDeliveryLocationFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static DeliverToMeFeatureCoordinatorModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory create(
      DeliverToMeFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new DeliverToMeFeatureCoordinatorModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ChangeDeliveryLocationFeature.Action> provideChangeDeliveryLocationFeatureCoordinator(
      DeliverToMeFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeDeliveryLocationFeatureCoordinator(cicerone));
  }
}
