/*
 * Yields the conversation id String for the chat flow. get() reads a ConversationKind and a
 * SessionInteractor from their providers and lets
 * ChatConversationFlowFeature.Module.provideConversationId derive the id from them. The rule for
 * deriving the id lives in the module; this factory only gathers inputs, keeps no cached id and
 * turns a null id into a NullPointerException.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreentity.entity.chat.ConversationKind;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatConversationFlowFeature_Module_ProvideConversationIdFactory implements Factory<String> {
  private final ChatConversationFlowFeature.Module module;

  private final Provider<ConversationKind> conversationKindProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  public ChatConversationFlowFeature_Module_ProvideConversationIdFactory(
      ChatConversationFlowFeature.Module module,
      Provider<ConversationKind> conversationKindProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    this.module = module;
    this.conversationKindProvider = conversationKindProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  @Override
  public String get() {
    // The kind is fetched before the session interactor because arguments are evaluated left to
    // right.
    return provideConversationId(module, conversationKindProvider.get(), sessionInteractorProvider.get());
  }

  public static ChatConversationFlowFeature_Module_ProvideConversationIdFactory create(
      ChatConversationFlowFeature.Module module,
      Provider<ConversationKind> conversationKindProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    return new ChatConversationFlowFeature_Module_ProvideConversationIdFactory(module, conversationKindProvider, sessionInteractorProvider);
  }

  public static String provideConversationId(ChatConversationFlowFeature.Module module,
      ConversationKind conversationKind, SessionInteractor sessionInteractor) {
    // The String result must be non-null; checkNotNullFromProvides throws otherwise, so an id that
    // comes back null fails at injection time rather than later in the chat flow.
    return Preconditions.checkNotNullFromProvides(module.provideConversationId(conversationKind, sessionInteractor));
  }
}
