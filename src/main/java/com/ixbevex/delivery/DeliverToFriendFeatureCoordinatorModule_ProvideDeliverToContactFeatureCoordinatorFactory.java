/*
 * Creates the FeatureCoordinator for DeliverToContactFeature actions through
 * DeliverToFriendFeatureCoordinatorModule, with a Cicerone<HostRouter> supplied by a Provider. The
 * factory only keeps these two references. get() fetches the Cicerone, invokes the module and
 * validates the result via the static provide method.
 */
package com.ixbevex.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DeliverToFriendFeatureCoordinatorModule_ProvideDeliverToContactFeatureCoordinatorFactory implements Factory<FeatureCoordinator<DeliverToContactFeature.Action>> {
  private final DeliverToFriendFeatureCoordinatorModule module;

  /**
   * Resolved on each get() rather than at construction, so the Cicerone is looked up only when a
   * coordinator is requested.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public DeliverToFriendFeatureCoordinatorModule_ProvideDeliverToContactFeatureCoordinatorFactory(
      DeliverToFriendFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<DeliverToContactFeature.Action> get() {
    return provideDeliverToContactFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static DeliverToFriendFeatureCoordinatorModule_ProvideDeliverToContactFeatureCoordinatorFactory create(
      DeliverToFriendFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new DeliverToFriendFeatureCoordinatorModule_ProvideDeliverToContactFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<DeliverToContactFeature.Action> provideDeliverToContactFeatureCoordinator(
      DeliverToFriendFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // The returned coordinator passes through unchanged unless it is null, in which case a
    // NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideDeliverToContactFeatureCoordinator(cicerone));
  }
}
