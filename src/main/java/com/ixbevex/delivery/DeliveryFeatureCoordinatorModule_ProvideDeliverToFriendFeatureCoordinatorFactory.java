/*
 * Provides Dagger with the FeatureCoordinator for DeliverToFriendFeature actions;
 * DeliverToFriendFeature lives in this same package. On each get the factory takes a fresh value
 * from its Cicerone Provider and calls the static provideDeliverToFriendFeatureCoordinator. That
 * method delegates to DeliveryFeatureCoordinatorModule and refuses a null result by throwing
 * NullPointerException.
 */
package com.ixbevex.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * A {@link Factory} generated from DeliveryFeatureCoordinatorModule.
 */
public final class DeliveryFeatureCoordinatorModule_ProvideDeliverToFriendFeatureCoordinatorFactory implements Factory<FeatureCoordinator<DeliverToFriendFeature.Action>> {
  private final DeliveryFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public DeliveryFeatureCoordinatorModule_ProvideDeliverToFriendFeatureCoordinatorFactory(
      DeliveryFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<DeliverToFriendFeature.Action> get() {
    // Lookup of the Cicerone is deferred to this call; constructing the factory does not touch the
    // Provider.
    return provideDeliverToFriendFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static DeliveryFeatureCoordinatorModule_ProvideDeliverToFriendFeatureCoordinatorFactory create(
      DeliveryFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new DeliveryFeatureCoordinatorModule_ProvideDeliverToFriendFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * Public and static so a caller holding a module and a Cicerone can get a coordinator without a
   * factory instance.
   */
  public static FeatureCoordinator<DeliverToFriendFeature.Action> provideDeliverToFriendFeatureCoordinator(
      DeliveryFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(module.provideDeliverToFriendFeatureCoordinator(cicerone));
  }
}
