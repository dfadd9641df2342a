/*
 * Provides the SupportConversationTrigger for a conversation by passing the ConversationKind from
 * its provider to the module's provideSupportConversationTrigger. get() and the static method
 * follow one path, so the module receives the same kind whichever entry point is used.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.coreentity.entity.chat.ConversationKind;
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatConversationFlowFeature_Module_ProvideSupportConversationTriggerFactory implements Factory<SupportConversationTrigger> {
  private final ChatConversationFlowFeature.Module module;

  private final Provider<ConversationKind> conversationKindProvider;

  public ChatConversationFlowFeature_Module_ProvideSupportConversationTriggerFactory(
      ChatConversationFlowFeature.Module module,
      Provider<ConversationKind> conversationKindProvider) {
    this.module = module;
    this.conversationKindProvider = conversationKindProvider;
  }

  @Override
  public SupportConversationTrigger get() {
    return provideSupportConversationTrigger(module, conversationKindProvider.get());
  }

  public static ChatConversationFlowFeature_Module_ProvideSupportConversationTriggerFactory create(
      ChatConversationFlowFeature.Module module,
      Provider<ConversationKind> conversationKindProvider) {
    return new ChatConversationFlowFeature_Module_ProvideSupportConversationTriggerFactory(module, conversationKindProvider);
  }

  public static SupportConversationTrigger provideSupportConversationTrigger(
      ChatConversationFlowFeature.Module instance, ConversationKind conversationKind) {
    // Unlike the Router and StringsProvider factories, this one wraps the call in no Preconditions
    // check. A null from the module is returned to the caller as is.
    return instance.provideSupportConversationTrigger(conversationKind);
  }
}
