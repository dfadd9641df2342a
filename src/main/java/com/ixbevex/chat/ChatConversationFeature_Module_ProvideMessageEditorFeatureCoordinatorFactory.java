/*
 * Builds a MessageEditorFeature.Coordinator from the ConversationPresenter, using
 * ChatConversationFeature.Module. get() fetches the presenter from its provider, and the static
 * provideMessageEditorFeatureCoordinator passes it to the module and null-checks the coordinator
 * it returns. The editor's coordinator is therefore tied to whichever presenter the provider
 * returns.
 */
package com.ixbevex.chat;

import com.ixbevex.chat.coreui.ui.editor.MessageEditorFeature;
import com.ixbevex.chat.presentation.conversation.ConversationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatConversationFeature_Module_ProvideMessageEditorFeatureCoordinatorFactory implements Factory<MessageEditorFeature.Coordinator> {
  private final ChatConversationFeature.Module module;

  /**
   * The source of the presenter given to the module; whether repeated get() calls share one
   * presenter depends on that provider's scoping.
   */
  private final Provider<ConversationPresenter> presenterProvider;

  public ChatConversationFeature_Module_ProvideMessageEditorFeatureCoordinatorFactory(
      ChatConversationFeature.Module module,
      Provider<ConversationPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MessageEditorFeature.Coordinator get() {
    // Resolves the presenter on each call, so the coordinator is built against the provider's
    // current instance.
    return provideMessageEditorFeatureCoordinator(module, presenterProvider.get());
  }

  public static ChatConversationFeature_Module_ProvideMessageEditorFeatureCoordinatorFactory create(
      ChatConversationFeature.Module module,
      Provider<ConversationPresenter> presenterProvider) {
    return new ChatConversationFeature_Module_ProvideMessageEditorFeatureCoordinatorFactory(module, presenterProvider);
  }

  public static MessageEditorFeature.Coordinator provideMessageEditorFeatureCoordinator(
      ChatConversationFeature.Module instance, ConversationPresenter presenter) {
    // checkNotNullFromProvides throws rather than let a null coordinator be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageEditorFeatureCoordinator(presenter));
  }
}
