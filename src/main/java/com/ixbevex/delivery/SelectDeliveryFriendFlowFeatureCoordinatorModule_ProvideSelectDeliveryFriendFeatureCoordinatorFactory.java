/*
 * Hands Dagger the FeatureCoordinator for SelectDeliveryFriendFeature actions, a feature declared
 * in this same package, created by SelectDeliveryFriendFlowFeatureCoordinatorModule. get obtains a
 * Cicerone of HostRouter from its Provider each time it runs and passes it with the module to the
 * static provideSelectDeliveryFriendFeatureCoordinator. That method calls the module and throws
 * NullPointerException on a null result. No coordinator is cached in this factory.
 */
package com.ixbevex.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * A {@link Factory} generated from SelectDeliveryFriendFlowFeatureCoordinatorModule.
 */
public final class SelectDeliveryFriendFlowFeatureCoordinatorModule_ProvideSelectDeliveryFriendFeatureCoordinatorFactory implements Factory<FeatureCoordinator<SelectDeliveryFriendFeature.Action>> {
  private final SelectDeliveryFriendFlowFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  /**
   * No validation happens at construction; a null module or provider fails only when get
   * dereferences it.
   */
  public SelectDeliveryFriendFlowFeatureCoordinatorModule_ProvideSelectDeliveryFriendFeatureCoordinatorFactory(
      SelectDeliveryFriendFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<SelectDeliveryFriendFeature.Action> get() {
    // Each call asks the Provider for a Cicerone and the module for a coordinator again.
    return provideSelectDeliveryFriendFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static SelectDeliveryFriendFlowFeatureCoordinatorModule_ProvideSelectDeliveryFriendFeatureCoordinatorFactory create(
      SelectDeliveryFriendFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new SelectDeliveryFriendFlowFeatureCoordinatorModule_ProvideSelectDeliveryFriendFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<SelectDeliveryFriendFeature.Action> provideSelectDeliveryFriendFeatureCoordinator(
      SelectDeliveryFriendFlowFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException instead of returning null when the module yields no coordinator.
    return Preconditions.checkNotNullFromProvides(module.provideSelectDeliveryFriendFeatureCoordinator(cicerone));
  }
}
