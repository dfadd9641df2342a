/*
 * Decides whether the conversation is a support conversation by passing a conversation id String
 * and a SessionInteractor to ChatConversationFlowFeature.Module.provideIsSupportConversation. The
 * id arrives through a Provider<String>, the same type that ProvideConversationIdFactory in this
 * package returns. Which binding actually feeds it is chosen where this factory is created.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.core.model.interactor.session.SessionInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatConversationFlowFeature_Module_ProvideIsSupportConversationFactory implements Factory<Boolean> {
  private final ChatConversationFlowFeature.Module module;

  private final Provider<String> conversationIdProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  public ChatConversationFlowFeature_Module_ProvideIsSupportConversationFactory(
      ChatConversationFlowFeature.Module module, Provider<String> conversationIdProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    this.module = module;
    this.conversationIdProvider = conversationIdProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  @Override
  public Boolean get() {
    // The module returns a primitive boolean, which is boxed here to satisfy Factory<Boolean>.
    return provideIsSupportConversation(module, conversationIdProvider.get(), sessionInteractorProvider.get());
  }

  public static ChatConversationFlowFeature_Module_ProvideIsSupportConversationFactory create(
      ChatConversationFlowFeature.Module module, Provider<String> conversationIdProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    return new ChatConversationFlowFeature_Module_ProvideIsSupportConversationFactory(module, conversationIdProvider, sessionInteractorProvider);
  }

  public static boolean provideIsSupportConversation(ChatConversationFlowFeature.Module module,
      String conversationId, SessionInteractor sessionInteractor) {
    // No null check is made, unlike the other factories here, because a primitive boolean cannot
    // be null.
    return module.provideIsSupportConversation(conversationId, sessionInteractor);
  }
}
