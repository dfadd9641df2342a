/*
 * Provides the coordinator for GuestModeFeature actions by feeding a Cicerone over a HostRouter
 * into ChatShareFeatureCoordinatorModule. The instance path and the static path end in the same
 * module call. The only difference is that get first pulls the Cicerone from the Provider.
 */
package com.ixbevex.chatshare;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.guestmode.GuestModeFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatShareFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory implements Factory<FeatureCoordinator<GuestModeFeature.Action>> {
  private final ChatShareFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatShareFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory(
      ChatShareFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<GuestModeFeature.Action> get() {
    // Nothing is cached: two get calls make two module calls and may yield two distinct
    // coordinators.
    return provideGuestModeFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatShareFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory create(
      ChatShareFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatShareFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * Use this when a Cicerone is already at hand; a null return from the module raises a
   * NullPointerException.
   */
  public static FeatureCoordinator<GuestModeFeature.Action> provideGuestModeFeatureCoordinator(
      ChatShareFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideGuestModeFeatureCoordinator(cicerone));
  }
}
