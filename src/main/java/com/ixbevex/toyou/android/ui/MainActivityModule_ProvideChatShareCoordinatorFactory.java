/*
 * Supplies the FeatureCoordinator for ChatShareFeature actions by giving a HostRouter to
 * MainActivityModule.provideChatShareCoordinator. get() resolves the router lazily and delegates
 * to the static helper, which checks for null.
 */
package com.ixbevex.toyou.android.ui;

import com.ixbevex.chatshare.ChatShareFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideChatShareCoordinatorFactory implements Factory<FeatureCoordinator<ChatShareFeature.Action>> {
  private final MainActivityModule module;

  private final Provider<HostRouter> hostRouterProvider;

  public MainActivityModule_ProvideChatShareCoordinatorFactory(MainActivityModule module,
      Provider<HostRouter> hostRouterProvider) {
    this.module = module;
    this.hostRouterProvider = hostRouterProvider;
  }

  @Override
  public FeatureCoordinator<ChatShareFeature.Action> get() {
    return provideChatShareCoordinator(module, hostRouterProvider.get());
  }

  public static MainActivityModule_ProvideChatShareCoordinatorFactory create(
      MainActivityModule module, Provider<HostRouter> hostRouterProvider) {
    // Does the same as the constructor, exposed as one static entry point with the same two
    // arguments.
    return new MainActivityModule_ProvideChatShareCoordinatorFactory(module, hostRouterProvider);
  }

  public static FeatureCoordinator<ChatShareFeature.Action> provideChatShareCoordinator(
      MainActivityModule instance, HostRouter hostRouter) {
    // Callers that already hold a HostRouter can call this directly and skip the Provider, and the
    // null check still applies.
    return Preconditions.checkNotNullFromProvides(instance.provideChatShareCoordinator(hostRouter));
  }
}
