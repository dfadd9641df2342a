/*
 * Provides a FeatureCoordinator for ChangeDeliveryLocationFeature actions, a feature from the
 * address picker package, built by DeliveryFeatureCoordinatorModule. The factory holds the module
 * and a Provider of Cicerone of HostRouter. get resolves the Cicerone each time it runs and routes
 * both through the static provideChangeDeliveryLocationFeatureCoordinator. A null coordinator from
 * the module is turned into a NullPointerException.
 */
package com.ixbevex.delivery;

import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * A {@link Factory} generated from DeliveryFeatureCoordinatorModule.
 */
public final class DeliveryFeatureCoordinatorModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ChangeDeliveryLocationFeature.Action>> {
  private final DeliveryFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  /**
   * No null checks are made here, so a null argument surfaces only when get dereferences it.
   */
  public DeliveryFeatureCoordinatorModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory(
      DeliveryFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ChangeDeliveryLocationFeature.Action> get() {
    return provideChangeDeliveryLocationFeatureCoordinator(module, ciceroneProvider.get());
  }

  /**
   * Static shortcut equivalent to calling the constructor with the same two arguments.
   */
  public static DeliveryFeatureCoordinatorModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory create(
      DeliveryFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new DeliveryFeatureCoordinatorModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ChangeDeliveryLocationFeature.Action> provideChangeDeliveryLocationFeatureCoordinator(
      DeliveryFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(module.provideChangeDeliveryLocationFeatureCoordinator(cicerone));
  }
}
