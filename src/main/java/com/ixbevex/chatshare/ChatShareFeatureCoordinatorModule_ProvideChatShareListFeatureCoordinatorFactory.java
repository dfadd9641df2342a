/*
 * Produces the coordinator for ChatShareListFeature actions by passing a Cicerone over a
 * HostRouter to ChatShareFeatureCoordinatorModule. get reads the Cicerone from its Provider and
 * forwards it, together with the stored module, to the static provide method, which can also be
 * called on its own.
 */
package com.ixbevex.chatshare;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatShareFeatureCoordinatorModule_ProvideChatShareListFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ChatShareListFeature.Action>> {
  private final ChatShareFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatShareFeatureCoordinatorModule_ProvideChatShareListFeatureCoordinatorFactory(
      ChatShareFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ChatShareListFeature.Action> get() {
    return provideChatShareListFeatureCoordinator(module, ciceroneProvider.get());
  }

  /**
   * Same as the constructor; both arguments are stored without a null check.
   */
  public static ChatShareFeatureCoordinatorModule_ProvideChatShareListFeatureCoordinatorFactory create(
      ChatShareFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatShareFeatureCoordinatorModule_ProvideChatShareListFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ChatShareListFeature.Action> provideChatShareListFeatureCoordinator(
      ChatShareFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides turns a null result from the module method into a
    // NullPointerException, so consumers never receive a null coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideChatShareListFeatureCoordinator(cicerone));
  }
}
