/*
 * Builds GroupConversationDetailsPresenter instances in the shape of a Dagger factory from six
 * injected providers. create only wraps the providers. get resolves each provider once and hands
 * the values to newInstance. newInstance calls the presenter constructor directly, so code that
 * already holds plain values can skip the providers. The only state is the six final provider
 * fields, and every get call constructs a new presenter.
 */
package com.ixbevex.chat.presentation.conversationinfo.details;

import com.ixbevex.chat.ChatGroupConversationDetailsFeature;
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupConversationDetailsPresenter_Factory implements Factory<GroupConversationDetailsPresenter> {
  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<ChatErrorHandler> errorHandlerProvider;

  /**
   * The conversation id arrives through a Provider<String> like any other dependency, so which
   * conversation a presenter is built for depends on the binding behind this provider, not on
   * anything stored in the factory.
   */
  private final Provider<String> conversationIdProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  private final Provider<FeatureCoordinator<ChatGroupConversationDetailsFeature.Action>> coordinatorProvider;

  public GroupConversationDetailsPresenter_Factory(Provider<ChatInteractor> chatInteractorProvider,
      Provider<ChatErrorHandler> errorHandlerProvider, Provider<String> conversationIdProvider,
      Provider<PayNowService> payNowServiceProvider, Provider<PayNowManager> payNowManagerProvider,
      Provider<FeatureCoordinator<ChatGroupConversationDetailsFeature.Action>> coordinatorProvider) {
    this.chatInteractorProvider = chatInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.conversationIdProvider = conversationIdProvider;
    this.payNowServiceProvider = payNowServiceProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public GroupConversationDetailsPresenter get() {
    // Java evaluates these arguments left to right, so the providers are asked in constructor
    // order; if one of them throws, the later providers are not called and no presenter is built.
    return newInstance(chatInteractorProvider.get(), errorHandlerProvider.get(), conversationIdProvider.get(), payNowServiceProvider.get(), payNowManagerProvider.get(), coordinatorProvider.get());
  }

  public static GroupConversationDetailsPresenter_Factory create(
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<ChatErrorHandler> errorHandlerProvider, Provider<String> conversationIdProvider,
      Provider<PayNowService> payNowServiceProvider, Provider<PayNowManager> payNowManagerProvider,
      Provider<FeatureCoordinator<ChatGroupConversationDetailsFeature.Action>> coordinatorProvider) {
    // Nothing is resolved here; the providers are only stored until get is called.
    return new GroupConversationDetailsPresenter_Factory(chatInteractorProvider, errorHandlerProvider, conversationIdProvider, payNowServiceProvider, payNowManagerProvider, coordinatorProvider);
  }

  public static GroupConversationDetailsPresenter newInstance(ChatInteractor chatInteractor,
      ChatErrorHandler errorHandler, String conversationId, PayNowService payNowService,
      PayNowManager payNowInteractor,
      FeatureCoordinator<ChatGroupConversationDetailsFeature.Action> coordinator) {
    // The PayNowManager value is passed on under the parameter name payNowInteractor, in the fifth
    // constructor position.
    return new GroupConversationDetailsPresenter(chatInteractor, errorHandler, conversationId, payNowService, payNowInteractor, coordinator);
  }
}
