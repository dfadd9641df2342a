/*
 * Creates the MediaMessageSender for the chat flow by giving a ChatInteractor from its provider to
 * ChatConversationFlowFeature.Module.provideMediaMessageSender. The static
 * provideMediaMessageSender lets a caller pass a ChatInteractor directly, while get() resolves one
 * through the provider first; both paths share the same null check.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.chat.ui.newmessage.media.MediaMessageSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatConversationFlowFeature_Module_ProvideMediaMessageSenderFactory implements Factory<MediaMessageSender> {
  private final ChatConversationFlowFeature.Module module;

  private final Provider<ChatInteractor> chatInteractorProvider;

  public ChatConversationFlowFeature_Module_ProvideMediaMessageSenderFactory(
      ChatConversationFlowFeature.Module module,
      Provider<ChatInteractor> chatInteractorProvider) {
    this.module = module;
    this.chatInteractorProvider = chatInteractorProvider;
  }

  @Override
  public MediaMessageSender get() {
    // The interactor is fetched from the provider on each call before the module builds the
    // sender.
    return provideMediaMessageSender(module, chatInteractorProvider.get());
  }

  public static ChatConversationFlowFeature_Module_ProvideMediaMessageSenderFactory create(
      ChatConversationFlowFeature.Module module,
      Provider<ChatInteractor> chatInteractorProvider) {
    return new ChatConversationFlowFeature_Module_ProvideMediaMessageSenderFactory(module, chatInteractorProvider);
  }

  public static MediaMessageSender provideMediaMessageSender(
      ChatConversationFlowFeature.Module module, ChatInteractor chatInteractor) {
    // A null sender from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideMediaMessageSender(chatInteractor));
  }
}
