/*
 * Binds the ForceUpdateFeature action coordinator within the chat share graph. The stored
 * ChatShareFeatureCoordinatorModule builds it from a Cicerone over a HostRouter. Holding a
 * Provider instead of a Cicerone defers the lookup until get runs.
 */
package com.ixbevex.chatshare;

import com.ixbevex.chatupdate.ForceUpdateFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatShareFeatureCoordinatorModule_ProvideForceUpdateFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ForceUpdateFeature.Action>> {
  private final ChatShareFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  /**
   * Neither argument is checked here; a null module or Provider fails only on the first get.
   */
  public ChatShareFeatureCoordinatorModule_ProvideForceUpdateFeatureCoordinatorFactory(
      ChatShareFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ForceUpdateFeature.Action> get() {
    return provideForceUpdateFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatShareFeatureCoordinatorModule_ProvideForceUpdateFeatureCoordinatorFactory create(
      ChatShareFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatShareFeatureCoordinatorModule_ProvideForceUpdateFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ForceUpdateFeature.Action> provideForceUpdateFeatureCoordinator(
      ChatShareFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null from the module becomes a NullPointerException at this point instead of being passed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideForceUpdateFeatureCoordinator(cicerone));
  }
}
