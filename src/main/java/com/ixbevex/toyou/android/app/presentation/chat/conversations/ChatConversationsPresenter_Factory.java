/*
 * Constructs ChatConversationsPresenter objects from four providers: the core chat interactor, the
 * PayNow service and manager, and a coordinator typed to the chat conversations feature's actions.
 * The constructor and create only keep the providers. get() resolves them in order and passes the
 * values to newInstance, which builds a new presenter on every call.
 */
package com.ixbevex.toyou.android.app.presentation.chat.conversations;

import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.paynow.utils.PayNowManager;
import com.ixbevex.toyou.android.app.ui.chat.conversations.ChatConversationsFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatConversationsPresenter_Factory implements Factory<ChatConversationsPresenter> {
  private final Provider<CoreChatInteractor> coreChatInteractorProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  /**
   * The type argument ties this coordinator to ChatConversationsFeature.Action, so a coordinator
   * for a different feature's action type does not fit this field.
   */
  private final Provider<FeatureCoordinator<ChatConversationsFeature.Action>> coordinatorProvider;

  public ChatConversationsPresenter_Factory(
      Provider<CoreChatInteractor> coreChatInteractorProvider,
      Provider<PayNowService> payNowServiceProvider, Provider<PayNowManager> payNowManagerProvider,
      Provider<FeatureCoordinator<ChatConversationsFeature.Action>> coordinatorProvider) {
    this.coreChatInteractorProvider = coreChatInteractorProvider;
    this.payNowServiceProvider = payNowServiceProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ChatConversationsPresenter get() {
    // The service is resolved before the manager here, the reverse of the manager-then-service
    // order in the TaldeMex presenter factory. An exception from any provider ends the call with
    // no presenter.
    return newInstance(coreChatInteractorProvider.get(), payNowServiceProvider.get(), payNowManagerProvider.get(), coordinatorProvider.get());
  }

  public static ChatConversationsPresenter_Factory create(
      Provider<CoreChatInteractor> coreChatInteractorProvider,
      Provider<PayNowService> payNowServiceProvider, Provider<PayNowManager> payNowManagerProvider,
      Provider<FeatureCoordinator<ChatConversationsFeature.Action>> coordinatorProvider) {
    return new ChatConversationsPresenter_Factory(coreChatInteractorProvider, payNowServiceProvider, payNowManagerProvider, coordinatorProvider);
  }

  /**
   * Parameter order must track the ChatConversationsPresenter constructor, because this is the
   * only place the factory calls it.
   */
  public static ChatConversationsPresenter newInstance(CoreChatInteractor coreChatInteractor,
      PayNowService payNowService, PayNowManager payNowManager,
      FeatureCoordinator<ChatConversationsFeature.Action> coordinator) {
    return new ChatConversationsPresenter(coreChatInteractor, payNowService, payNowManager, coordinator);
  }
}
