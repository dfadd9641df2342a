/*
 * Supplies the chat share coordinator by passing a Cicerone to ShareFeatureCoordinatorModule's
 * provider method, under Dagger's Factory contract. The static method lets the share component
 * call the module directly with an already resolved Cicerone, without an instance of this class.
 */
package com.ixbevex.share;

import com.ixbevex.chatshare.ChatShareFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ShareFeatureCoordinatorModule_ProvideChatShareFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ChatShareFeature.Action>> {
  private final ShareFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ShareFeatureCoordinatorModule_ProvideChatShareFeatureCoordinatorFactory(
      ShareFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  /**
   * Resolves the Cicerone provider on every call; whether callers share one Cicerone depends on
   * that provider's scoping.
   */
  @Override
  public FeatureCoordinator<ChatShareFeature.Action> get() {
    return provideChatShareFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ShareFeatureCoordinatorModule_ProvideChatShareFeatureCoordinatorFactory create(
      ShareFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ShareFeatureCoordinatorModule_ProvideChatShareFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
   * null coordinator never reaches callers.
   */
  public static FeatureCoordinator<ChatShareFeature.Action> provideChatShareFeatureCoordinator(
      ShareFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(module.provideChatShareFeatureCoordinator(cicerone));
  }
}
