/*
 * Provides the FeatureCoordinator for TabbyFeature actions, from the payment tabby package,
 * through DeliveryFeatureCoordinatorModule. The Cicerone of HostRouter is resolved from its
 * Provider only inside get. get then hands it to the static provideTabbyFeatureCoordinator, which
 * asks the module for the coordinator. A null coordinator is rejected with NullPointerException.
 */
package com.ixbevex.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymenttabby.TabbyFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * A {@link Factory} generated from DeliveryFeatureCoordinatorModule.
 */
public final class DeliveryFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory implements Factory<FeatureCoordinator<TabbyFeature.Action>> {
  private final DeliveryFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public DeliveryFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory(
      DeliveryFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<TabbyFeature.Action> get() {
    // Every call reaches the module again, because the factory keeps no coordinator of its own.
    return provideTabbyFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static DeliveryFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory create(
      DeliveryFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new DeliveryFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<TabbyFeature.Action> provideTabbyFeatureCoordinator(
      DeliveryFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    // A null return from provideTabbyFeatureCoordinator is turned into NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideTabbyFeatureCoordinator(cicerone));
  }
}
