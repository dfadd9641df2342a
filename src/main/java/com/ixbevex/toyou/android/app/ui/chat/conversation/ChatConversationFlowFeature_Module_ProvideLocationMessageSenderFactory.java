/*
 * Creates the LocationMessageSender for the chat flow by giving a ChatInteractor from its provider
 * to ChatConversationFlowFeature.Module.provideLocationMessageSender. The static
 * provideLocationMessageSender lets a caller pass a ChatInteractor directly, while get() resolves
 * one through the provider first; both paths share the same null check.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.chat.ui.newmessage.location.LocationMessageSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatConversationFlowFeature_Module_ProvideLocationMessageSenderFactory implements Factory<LocationMessageSender> {
  private final ChatConversationFlowFeature.Module module;

  private final Provider<ChatInteractor> chatInteractorProvider;

  public ChatConversationFlowFeature_Module_ProvideLocationMessageSenderFactory(
      ChatConversationFlowFeature.Module module,
      Provider<ChatInteractor> chatInteractorProvider) {
    this.module = module;
    this.chatInteractorProvider = chatInteractorProvider;
  }

  @Override
  public LocationMessageSender get() {
    // The interactor is fetched from the provider on each call before the module builds the
    // sender.
    return provideLocationMessageSender(module, chatInteractorProvider.get());
  }

  public static ChatConversationFlowFeature_Module_ProvideLocationMessageSenderFactory create(
      ChatConversationFlowFeature.Module module,
      Provider<ChatInteractor> chatInteractorProvider) {
    return new ChatConversationFlowFeature_Module_ProvideLocationMessageSenderFactory(module, chatInteractorProvider);
  }

  public static LocationMessageSender provideLocationMessageSender(
      ChatConversationFlowFeature.Module module, ChatInteractor chatInteractor) {
    // A null sender from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideLocationMessageSender(chatInteractor));
  }
}
