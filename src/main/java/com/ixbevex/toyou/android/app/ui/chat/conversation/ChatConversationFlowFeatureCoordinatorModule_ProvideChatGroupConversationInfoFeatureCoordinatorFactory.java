/*
 * Creates the FeatureCoordinator for ChatGroupConversationInfoFeature actions by delegating to
 * ChatConversationFlowFeatureCoordinatorModule. The module reference is captured once in the
 * constructor. The Cicerone of HostRouter is obtained lazily from its provider each time get()
 * runs. Both are forwarded to the static provide method, which performs the actual module call and
 * guarantees a non-null coordinator.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.chat.ChatGroupConversationInfoFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatConversationFlowFeatureCoordinatorModule_ProvideChatGroupConversationInfoFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ChatGroupConversationInfoFeature.Action>> {
  private final ChatConversationFlowFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatConversationFlowFeatureCoordinatorModule_ProvideChatGroupConversationInfoFeatureCoordinatorFactory(
      ChatConversationFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  /**
   * The Cicerone is resolved here rather than in the constructor, so the provider is only asked
   * when a coordinator is actually requested.
   */
  @Override
  public FeatureCoordinator<ChatGroupConversationInfoFeature.Action> get() {
    return provideChatGroupConversationInfoFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatConversationFlowFeatureCoordinatorModule_ProvideChatGroupConversationInfoFeatureCoordinatorFactory create(
      ChatConversationFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatConversationFlowFeatureCoordinatorModule_ProvideChatGroupConversationInfoFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if
   * provideChatGroupConversationInfoFeatureCoordinator returns null, so the failure is reported
   * where the binding is resolved.
   */
  public static FeatureCoordinator<ChatGroupConversationInfoFeature.Action> provideChatGroupConversationInfoFeatureCoordinator(
      ChatConversationFlowFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(module.provideChatGroupConversationInfoFeatureCoordinator(cicerone));
  }
}
