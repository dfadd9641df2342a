/*
 * Turns the ChatInteractor from its provider into a TextMessageSender by calling the module's
 * provideTextMessageSender, with get() delegating to the static method. The result is null-checked
 * through Dagger's Preconditions before it is handed to the graph.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.chat.coreui.model.TextMessageSender;
import com.ixbevex.chat.model.interactor.ChatInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatConversationFlowFeature_Module_ProvideTextMessageSenderFactory implements Factory<TextMessageSender> {
  private final ChatConversationFlowFeature.Module module;

  private final Provider<ChatInteractor> chatInteractorProvider;

  public ChatConversationFlowFeature_Module_ProvideTextMessageSenderFactory(
      ChatConversationFlowFeature.Module module,
      Provider<ChatInteractor> chatInteractorProvider) {
    this.module = module;
    this.chatInteractorProvider = chatInteractorProvider;
  }

  @Override
  public TextMessageSender get() {
    // The interactor is requested on each call. The factory stores only its provider, so the
    // factory can be built before any ChatInteractor has been created.
    return provideTextMessageSender(module, chatInteractorProvider.get());
  }

  public static ChatConversationFlowFeature_Module_ProvideTextMessageSenderFactory create(
      ChatConversationFlowFeature.Module module,
      Provider<ChatInteractor> chatInteractorProvider) {
    return new ChatConversationFlowFeature_Module_ProvideTextMessageSenderFactory(module, chatInteractorProvider);
  }

  public static TextMessageSender provideTextMessageSender(
      ChatConversationFlowFeature.Module instance, ChatInteractor chatInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideTextMessageSender(chatInteractor));
  }
}
