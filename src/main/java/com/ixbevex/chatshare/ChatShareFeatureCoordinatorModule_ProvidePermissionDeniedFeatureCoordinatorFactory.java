/*
 * Creates the PermissionDeniedFeature action coordinator for the chat share graph from
 * ChatShareFeatureCoordinatorModule and a Cicerone over a HostRouter. The module is held directly
 * and the Cicerone through a Provider. get combines them by calling the static
 * providePermissionDeniedFeatureCoordinator.
 */
package com.ixbevex.chatshare;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.permissiondenied.PermissionDeniedFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatShareFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PermissionDeniedFeature.Action>> {
  private final ChatShareFeatureCoordinatorModule module;

  /**
   * This Provider is read on each get, so the Cicerone's lifetime is decided by whatever supplies
   * it.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatShareFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory(
      ChatShareFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PermissionDeniedFeature.Action> get() {
    return providePermissionDeniedFeatureCoordinator(module, ciceroneProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with these arguments.
   */
  public static ChatShareFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory create(
      ChatShareFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatShareFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PermissionDeniedFeature.Action> providePermissionDeniedFeatureCoordinator(
      ChatShareFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null result from the module method fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionDeniedFeatureCoordinator(cicerone));
  }
}
