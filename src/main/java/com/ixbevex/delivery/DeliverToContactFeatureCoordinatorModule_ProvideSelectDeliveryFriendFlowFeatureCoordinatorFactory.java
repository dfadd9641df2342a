/*
 * Provides the FeatureCoordinator for SelectDeliveryFriendFlowFeature actions from
 * DeliverToContactFeatureCoordinatorModule. A call to get() takes the current Cicerone<HostRouter>
 * from its Provider and gives it to the module's matching method. It returns the result after a
 * non-null check.
 */
package com.ixbevex.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DeliverToContactFeatureCoordinatorModule_ProvideSelectDeliveryFriendFlowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<SelectDeliveryFriendFlowFeature.Action>> {
  /**
   * The module that actually builds the coordinator; it stays fixed for the life of this factory.
   */
  private final DeliverToContactFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public DeliverToContactFeatureCoordinatorModule_ProvideSelectDeliveryFriendFlowFeatureCoordinatorFactory(
      DeliverToContactFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<SelectDeliveryFriendFlowFeature.Action> get() {
    // Both the Cicerone lookup and the module call repeat on every invocation, since no result is
    // kept.
    return provideSelectDeliveryFriendFlowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static DeliverToContactFeatureCoordinatorModule_ProvideSelectDeliveryFriendFlowFeatureCoordinatorFactory create(
      DeliverToContactFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new DeliverToContactFeatureCoordinatorModule_ProvideSelectDeliveryFriendFlowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<SelectDeliveryFriendFlowFeature.Action> provideSelectDeliveryFriendFlowFeatureCoordinator(
      DeliverToContactFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectDeliveryFriendFlowFeatureCoordinator(cicerone));
  }
}
