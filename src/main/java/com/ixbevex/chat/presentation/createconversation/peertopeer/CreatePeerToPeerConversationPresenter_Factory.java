/*
 * Creates CreatePeerToPeerConversationPresenter instances from eight injected providers, following
 * the Dagger factory pattern. The constructor and create only store the providers. get resolves
 * all eight and delegates to newInstance, which forwards the values unchanged to the presenter
 * constructor. Apart from these final provider fields the factory has no state, and each get call
 * returns a newly constructed presenter.
 */
package com.ixbevex.chat.presentation.createconversation.peertopeer;

import com.ixbevex.chat.ChatCreatePeerToPeerConversationFeature;
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePeerToPeerConversationPresenter_Factory implements Factory<CreatePeerToPeerConversationPresenter> {
  private final Provider<ContactInteractor> contactInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  /**
   * Unlike the group factories, this one also takes a SessionInteractor and a
   * MobileSettingsInteractor, and it has no UserInteractor.
   */
  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  /**
   * The error handler comes seventh here, just before the coordinator. The order in the field
   * list, the constructor, create, get and newInstance must stay in step with the presenter
   * constructor.
   */
  private final Provider<ChatErrorHandler> errorHandlerProvider;

  private final Provider<FeatureCoordinator<ChatCreatePeerToPeerConversationFeature.Action>> coordinatorProvider;

  public CreatePeerToPeerConversationPresenter_Factory(
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<ChatErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<ChatCreatePeerToPeerConversationFeature.Action>> coordinatorProvider) {
    this.contactInteractorProvider = contactInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.mobileSettingsInteractorProvider = mobileSettingsInteractorProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.payNowServiceProvider = payNowServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public CreatePeerToPeerConversationPresenter get() {
    // The eight providers are asked left to right in constructor order, once per call. If any of
    // them throws, the later ones are skipped and no presenter is built.
    return newInstance(contactInteractorProvider.get(), chatInteractorProvider.get(), sessionInteractorProvider.get(), mobileSettingsInteractorProvider.get(), payNowManagerProvider.get(), payNowServiceProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
  }

  public static CreatePeerToPeerConversationPresenter_Factory create(
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<ChatErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<ChatCreatePeerToPeerConversationFeature.Action>> coordinatorProvider) {
    // This only wraps the providers and resolves none of them, so creating the factory has no
    // effect on the dependency graph.
    return new CreatePeerToPeerConversationPresenter_Factory(contactInteractorProvider, chatInteractorProvider, sessionInteractorProvider, mobileSettingsInteractorProvider, payNowManagerProvider, payNowServiceProvider, errorHandlerProvider, coordinatorProvider);
  }

  public static CreatePeerToPeerConversationPresenter newInstance(
      ContactInteractor contactInteractor, ChatInteractor chatInteractor,
      SessionInteractor sessionInteractor,
      MobileSettingsInteractor mobileSettingsInteractor, PayNowManager payNowInteractor,
      PayNowService payNowService, ChatErrorHandler errorHandler,
      FeatureCoordinator<ChatCreatePeerToPeerConversationFeature.Action> coordinator) {
    // The values go to the presenter constructor in the same order they arrive. PayNowManager is
    // passed under the name payNowInteractor, and every parameter has its own type, so a swapped
    // argument would not compile.
    return new CreatePeerToPeerConversationPresenter(contactInteractor, chatInteractor, sessionInteractor, mobileSettingsInteractor, payNowInteractor, payNowService, errorHandler, coordinator);
  }
}
