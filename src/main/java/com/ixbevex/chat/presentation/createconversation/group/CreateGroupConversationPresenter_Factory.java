/*
 * Constructs CreateGroupConversationPresenter instances from seven injected providers, following
 * the Dagger factory pattern. create stores the providers, get pulls one value from each and
 * passes them to newInstance, and newInstance invokes the presenter constructor with them in the
 * same order. The providers are the only state the factory keeps. Each get call produces a fresh
 * presenter, while whether its dependencies are shared with other presenters depends on how the
 * providers are scoped.
 */
package com.ixbevex.chat.presentation.createconversation.group;

import com.ixbevex.chat.ChatCreateGroupConversationFeature;
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGroupConversationPresenter_Factory implements Factory<CreateGroupConversationPresenter> {
  private final Provider<ContactInteractor> contactInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ChatErrorHandler> errorHandlerProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  /**
   * The coordinator is typed to ChatCreateGroupConversationFeature.Action, so the compiler accepts
   * only a coordinator for that feature's actions here.
   */
  private final Provider<FeatureCoordinator<ChatCreateGroupConversationFeature.Action>> coordinatorProvider;

  public CreateGroupConversationPresenter_Factory(
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<ChatErrorHandler> errorHandlerProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<FeatureCoordinator<ChatCreateGroupConversationFeature.Action>> coordinatorProvider) {
    this.contactInteractorProvider = contactInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.payNowServiceProvider = payNowServiceProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public CreateGroupConversationPresenter get() {
    // Every call asks each provider once, in declaration order from contact interactor to
    // coordinator, and a provider that throws aborts the call before the presenter is constructed.
    return newInstance(contactInteractorProvider.get(), chatInteractorProvider.get(), userInteractorProvider.get(), errorHandlerProvider.get(), payNowManagerProvider.get(), payNowServiceProvider.get(), coordinatorProvider.get());
  }

  /**
   * Creating the factory calls none of the providers, so no dependency is resolved until the first
   * get.
   */
  public static CreateGroupConversationPresenter_Factory create(
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<ChatErrorHandler> errorHandlerProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<FeatureCoordinator<ChatCreateGroupConversationFeature.Action>> coordinatorProvider) {
    return new CreateGroupConversationPresenter_Factory(contactInteractorProvider, chatInteractorProvider, userInteractorProvider, errorHandlerProvider, payNowManagerProvider, payNowServiceProvider, coordinatorProvider);
  }

  public static CreateGroupConversationPresenter newInstance(
      ContactInteractor contactInteractor, ChatInteractor chatInteractor,
      UserInteractor userInteractor, ChatErrorHandler errorHandler, PayNowManager payNowInteractor,
      PayNowService payNowService,
      FeatureCoordinator<ChatCreateGroupConversationFeature.Action> coordinator) {
    // The PayNowManager comes before the PayNowService in this constructor. All seven parameter
    // types differ, so passing arguments in the wrong order here or in get fails at compile time
    // rather than at run time.
    return new CreateGroupConversationPresenter(contactInteractor, chatInteractor, userInteractor, errorHandler, payNowInteractor, payNowService, coordinator);
  }
}
