/*
 * Provides the FeatureCoordinator for ChatCreatePeerToPeerConversationFeature actions through
 * ChatCreateConversationFeatureCoordinatorModule. get() asks the provider for a
 * Cicerone<HostRouter> and passes it, with the stored module, to the static
 * provideChatCreatePeerToPeerConversationFeatureCoordinator. That method calls the module and
 * null-checks the result. The steps match the group-conversation factory; only the module method
 * differs, so a change to one factory's wiring leaves the other untouched.
 */
package com.ixbevex.chat;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatCreateConversationFeatureCoordinatorModule_ProvideChatCreatePeerToPeerConversationFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ChatCreatePeerToPeerConversationFeature.Action>> {
  private final ChatCreateConversationFeatureCoordinatorModule module;

  /**
   * Source of the Cicerone handed to the module; it is not read until get() runs, so building the
   * factory has no side effects.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatCreateConversationFeatureCoordinatorModule_ProvideChatCreatePeerToPeerConversationFeatureCoordinatorFactory(
      ChatCreateConversationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ChatCreatePeerToPeerConversationFeature.Action> get() {
    // Every call fetches the Cicerone and invokes the module once, returning whatever instance the
    // module yields.
    return provideChatCreatePeerToPeerConversationFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatCreateConversationFeatureCoordinatorModule_ProvideChatCreatePeerToPeerConversationFeatureCoordinatorFactory create(
      ChatCreateConversationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatCreateConversationFeatureCoordinatorModule_ProvideChatCreatePeerToPeerConversationFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ChatCreatePeerToPeerConversationFeature.Action> provideChatCreatePeerToPeerConversationFeatureCoordinator(
      ChatCreateConversationFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatCreatePeerToPeerConversationFeatureCoordinator(cicerone));
  }
}
