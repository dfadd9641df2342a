/*
 * Provides the FeatureCoordinator for PermissionDeniedFeature actions, from the permission denied
 * package, through SelectDeliveryFriendFlowFeatureCoordinatorModule. create binds the module and a
 * Provider of Cicerone of HostRouter. Afterwards get resolves the Cicerone on each call and
 * delegates to the static providePermissionDeniedFeatureCoordinator. A coordinator is therefore
 * built only on request, and a null one from the module is rejected with NullPointerException.
 */
package com.ixbevex.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.permissiondenied.PermissionDeniedFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * A {@link Factory} generated from SelectDeliveryFriendFlowFeatureCoordinatorModule.
 */
public final class SelectDeliveryFriendFlowFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PermissionDeniedFeature.Action>> {
  private final SelectDeliveryFriendFlowFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public SelectDeliveryFriendFlowFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory(
      SelectDeliveryFriendFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PermissionDeniedFeature.Action> get() {
    // The Provider is consulted here, per call, rather than once at construction.
    return providePermissionDeniedFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static SelectDeliveryFriendFlowFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory create(
      SelectDeliveryFriendFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new SelectDeliveryFriendFlowFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * Static so a component can call it directly with a module and a Cicerone it already holds.
   */
  public static FeatureCoordinator<PermissionDeniedFeature.Action> providePermissionDeniedFeatureCoordinator(
      SelectDeliveryFriendFlowFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    // Any null coordinator from the module ends here as NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePermissionDeniedFeatureCoordinator(cicerone));
  }
}
