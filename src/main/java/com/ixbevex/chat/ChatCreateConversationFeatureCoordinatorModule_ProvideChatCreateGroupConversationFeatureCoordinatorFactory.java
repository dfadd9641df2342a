/*
 * Supplies the FeatureCoordinator for ChatCreateGroupConversationFeature actions, delegating to
 * ChatCreateConversationFeatureCoordinatorModule. get() resolves a Cicerone<HostRouter> from its
 * provider and hands it to the static provideChatCreateGroupConversationFeatureCoordinator. That
 * method invokes the module and null-checks the outcome. The same module also backs the
 * peer-to-peer, allow-contact and permission-denied factories, each through its own module method.
 */
package com.ixbevex.chat;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatCreateConversationFeatureCoordinatorModule_ProvideChatCreateGroupConversationFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ChatCreateGroupConversationFeature.Action>> {
  private final ChatCreateConversationFeatureCoordinatorModule module;

  /**
   * The provider is called once per get(), so the Cicerone used depends on that provider's scope,
   * not on this factory.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatCreateConversationFeatureCoordinatorModule_ProvideChatCreateGroupConversationFeatureCoordinatorFactory(
      ChatCreateConversationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ChatCreateGroupConversationFeature.Action> get() {
    // Each call builds through the module afresh; reusing one coordinator would require scoping
    // outside this class.
    return provideChatCreateGroupConversationFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatCreateConversationFeatureCoordinatorModule_ProvideChatCreateGroupConversationFeatureCoordinatorFactory create(
      ChatCreateConversationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatCreateConversationFeatureCoordinatorModule_ProvideChatCreateGroupConversationFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ChatCreateGroupConversationFeature.Action> provideChatCreateGroupConversationFeatureCoordinator(
      ChatCreateConversationFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null coordinator from the module fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideChatCreateGroupConversationFeatureCoordinator(cicerone));
  }
}
