/*
 * Supplies the FeatureCoordinator for SelectDeliveryFriendFlowFeature actions from
 * DeliverToFriendFeatureCoordinatorModule. The module is bound at construction, and the
 * Cicerone<HostRouter> is taken from a Provider each time get() runs. Both go to the static
 * provide method, which calls the module and enforces a non-null result.
 */
package com.ixbevex.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DeliverToFriendFeatureCoordinatorModule_ProvideSelectDeliveryFriendFlowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<SelectDeliveryFriendFlowFeature.Action>> {
  private final DeliverToFriendFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public DeliverToFriendFeatureCoordinatorModule_ProvideSelectDeliveryFriendFlowFeatureCoordinatorFactory(
      DeliverToFriendFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<SelectDeliveryFriendFlowFeature.Action> get() {
    // The Provider is queried before the module because arguments are evaluated first, so an
    // exception there stops the call before the module runs.
    return provideSelectDeliveryFriendFlowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static DeliverToFriendFeatureCoordinatorModule_ProvideSelectDeliveryFriendFlowFeatureCoordinatorFactory create(
      DeliverToFriendFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new DeliverToFriendFeatureCoordinatorModule_ProvideSelectDeliveryFriendFlowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<SelectDeliveryFriendFlowFeature.Action> provideSelectDeliveryFriendFlowFeatureCoordinator(
      DeliverToFriendFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Static entry point for callers that already hold a module and a Cicerone; a null from the
    // module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectDeliveryFriendFlowFeatureCoordinator(cicerone));
  }
}
