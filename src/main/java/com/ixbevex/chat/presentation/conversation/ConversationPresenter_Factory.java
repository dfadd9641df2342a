package com.ixbevex.chat.presentation.conversation;

import com.ixbevex.chat.ChatConversationFeature;
import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor;
import com.ixbevex.chat.coreui.presentation.ChatConnectionErrorHandler;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.interactor.chatbot.ChatBotInteractor;
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ConversationPresenter on each get() from its eight providers, in constructor order.
 */
public final class ConversationPresenter_Factory implements Factory<ConversationPresenter> {
  private final Provider<String> conversationIdProvider;

  private final Provider<CoreChatInteractor> chatInteractorProvider;

  private final Provider<ChatBotInteractor> chatBotInteractorProvider;

  private final Provider<ChatConnectionErrorHandler> errorHandlerProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  private final Provider<FeatureCoordinator<ChatConversationFeature.Action>> coordinatorProvider;

  private final Provider<SupportConversationTrigger> supportConversationTriggerProvider;

  public ConversationPresenter_Factory(Provider<String> conversationIdProvider,
      Provider<CoreChatInteractor> chatInteractorProvider,
      Provider<ChatBotInteractor> chatBotInteractorProvider,
      Provider<ChatConnectionErrorHandler> errorHandlerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<FeatureCoordinator<ChatConversationFeature.Action>> coordinatorProvider,
      Provider<SupportConversationTrigger> supportConversationTriggerProvider) {
    this.conversationIdProvider = conversationIdProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.chatBotInteractorProvider = chatBotInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.payNowServiceProvider = payNowServiceProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.supportConversationTriggerProvider = supportConversationTriggerProvider;
  }

  @Override
  public ConversationPresenter get() {
    return newInstance(conversationIdProvider.get(), chatInteractorProvider.get(), chatBotInteractorProvider.get(), errorHandlerProvider.get(), payNowServiceProvider.get(), payNowManagerProvider.get(), coordinatorProvider.get(), supportConversationTriggerProvider.get());
  }

  public static ConversationPresenter_Factory create(Provider<String> conversationIdProvider,
      Provider<CoreChatInteractor> chatInteractorProvider,
      Provider<ChatBotInteractor> chatBotInteractorProvider,
      Provider<ChatConnectionErrorHandler> errorHandlerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<FeatureCoordinator<ChatConversationFeature.Action>> coordinatorProvider,
      Provider<SupportConversationTrigger> supportConversationTriggerProvider) {
    return new ConversationPresenter_Factory(conversationIdProvider, chatInteractorProvider, chatBotInteractorProvider, errorHandlerProvider, payNowServiceProvider, payNowManagerProvider, coordinatorProvider, supportConversationTriggerProvider);
  }

  public static ConversationPresenter newInstance(String conversationId,
      CoreChatInteractor chatInteractor, ChatBotInteractor chatBotInteractor,
      ChatConnectionErrorHandler errorHandler, PayNowService payNowService,
      PayNowManager payNowManager,
      FeatureCoordinator<ChatConversationFeature.Action> coordinator,
      SupportConversationTrigger supportConversationTrigger) {
    return new ConversationPresenter(conversationId, chatInteractor, chatBotInteractor, errorHandler, payNowService, payNowManager, coordinator, supportConversationTrigger);
  }
}
