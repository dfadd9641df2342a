/*
 * Produces the FeatureCoordinator for ChatConversationFeature actions for Dagger. It combines the
 * stored ChatConversationFlowFeatureCoordinatorModule with a Cicerone of HostRouter taken from its
 * provider. get() resolves the Cicerone first and then routes through the static provide method.
 * The static method can also be called directly with an explicit module and Cicerone, bypassing
 * the provider.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.chat.ChatConversationFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatConversationFlowFeatureCoordinatorModule_ProvideChatConversationFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ChatConversationFeature.Action>> {
  private final ChatConversationFlowFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatConversationFlowFeatureCoordinatorModule_ProvideChatConversationFeatureCoordinatorFactory(
      ChatConversationFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  /**
   * The Cicerone provider is consulted on every call, and the module is invoked every time as
   * well; this class holds no coordinator between calls.
   */
  @Override
  public FeatureCoordinator<ChatConversationFeature.Action> get() {
    return provideChatConversationFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatConversationFlowFeatureCoordinatorModule_ProvideChatConversationFeatureCoordinatorFactory create(
      ChatConversationFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatConversationFlowFeatureCoordinatorModule_ProvideChatConversationFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * A null result from the module is turned into a NullPointerException by
   * checkNotNullFromProvides, so callers never receive a null coordinator.
   */
  public static FeatureCoordinator<ChatConversationFeature.Action> provideChatConversationFeatureCoordinator(
      ChatConversationFlowFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(module.provideChatConversationFeatureCoordinator(cicerone));
  }
}
