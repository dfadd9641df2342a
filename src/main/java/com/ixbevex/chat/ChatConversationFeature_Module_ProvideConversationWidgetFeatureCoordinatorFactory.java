/*
 * Turns the chat conversation's FeatureCoordinator<ChatConversationFeature.Action> into a
 * ConversationWidgetFeature.Coordinator for a Dagger graph. get() resolves the upstream
 * coordinator from its provider, and the static provideConversationWidgetFeatureCoordinator passes
 * it to ChatConversationFeature.Module. The result is checked for null before it is returned.
 * Because of this, the widget's coordinator can only be built once the conversation-level
 * coordinator can be provided.
 */
package com.ixbevex.chat;

import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatConversationFeature_Module_ProvideConversationWidgetFeatureCoordinatorFactory implements Factory<ConversationWidgetFeature.Coordinator> {
  private final ChatConversationFeature.Module module;

  /**
   * Provides the conversation-level coordinator that the module adapts; the widget coordinator
   * depends on it, so it must be bound in the same graph.
   */
  private final Provider<FeatureCoordinator<ChatConversationFeature.Action>> coordinatorProvider;

  public ChatConversationFeature_Module_ProvideConversationWidgetFeatureCoordinatorFactory(
      ChatConversationFeature.Module module,
      Provider<FeatureCoordinator<ChatConversationFeature.Action>> coordinatorProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ConversationWidgetFeature.Coordinator get() {
    // Resolves the upstream coordinator at call time and builds a new adapter each call; nothing
    // is memoised in this factory.
    return provideConversationWidgetFeatureCoordinator(module, coordinatorProvider.get());
  }

  public static ChatConversationFeature_Module_ProvideConversationWidgetFeatureCoordinatorFactory create(
      ChatConversationFeature.Module module,
      Provider<FeatureCoordinator<ChatConversationFeature.Action>> coordinatorProvider) {
    return new ChatConversationFeature_Module_ProvideConversationWidgetFeatureCoordinatorFactory(module, coordinatorProvider);
  }

  public static ConversationWidgetFeature.Coordinator provideConversationWidgetFeatureCoordinator(
      ChatConversationFeature.Module instance,
      FeatureCoordinator<ChatConversationFeature.Action> coordinator) {
    // Fails with a NullPointerException if the module's method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationWidgetFeatureCoordinator(coordinator));
  }
}
