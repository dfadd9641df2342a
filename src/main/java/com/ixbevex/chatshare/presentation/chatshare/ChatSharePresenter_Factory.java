/*
 * Supplies ChatSharePresenter instances to Dagger from fifteen dependency providers. The
 * constructor only stores the providers, and nothing is resolved until get() runs. get() then asks
 * every provider for a value and hands the results to newInstance, which calls the presenter's
 * constructor. create is the static way to build the factory, and newInstance lets callers that
 * already hold concrete dependencies skip the providers entirely. The only state is the set of
 * final provider references, so one factory can serve any number of get() calls.
 */
package com.ixbevex.chatshare.presentation.chatshare;

import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.chatshare.ChatShareListFeature;
import com.ixbevex.chatshare.entity.SharedMessage;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.coreentity.entity.appinfo.AppInfo;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory lets the object graph request a ChatSharePresenter through get().
 * Each call builds a new presenter object. Whether the dependencies inside it are shared between
 * presenters depends on how each provider is scoped, not on this class.
 */
public final class ChatSharePresenter_Factory implements Factory<ChatSharePresenter> {
  private final Provider<ContactInteractor> contactInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<CatalogInteractor> catalogInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<AppUpdateInteractor> appUpdateInteractorProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  /**
   * The Action type parameter has to match the presenter's constructor parameter exactly. A
   * coordinator provider for some other feature's actions will not compile here.
   */
  private final Provider<FeatureCoordinator<ChatShareListFeature.Action>> coordinatorProvider;

  /**
   * The SharedMessage being shared arrives through a provider, like the services do. The object
   * graph supplies it, and callers of get() do not pass it in.
   */
  private final Provider<SharedMessage> messageProvider;

  private final Provider<FileHelper> fileHelperProvider;

  /**
   * Stores the providers without calling any of them, so building the factory resolves nothing. A
   * null provider is not checked here and only fails with a NullPointerException when get()
   * dereferences it.
   */
  public ChatSharePresenter_Factory(
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<AppUpdateInteractor> appUpdateInteractorProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<FeatureCoordinator<ChatShareListFeature.Action>> coordinatorProvider,
      Provider<SharedMessage> messageProvider,
      Provider<FileHelper> fileHelperProvider) {
    this.contactInteractorProvider = contactInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.catalogInteractorProvider = catalogInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.appUpdateInteractorProvider = appUpdateInteractorProvider;
    this.appInfoProvider = appInfoProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.payNowServiceProvider = payNowServiceProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.messageProvider = messageProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  @Override
  public ChatSharePresenter get() {
    // Resolves all fifteen providers left to right on every call, then builds the presenter. If
    // any provider's get() throws, the exception propagates and no presenter is created. Every
    // parameter has a distinct type, so misordered arguments fail to compile instead of silently
    // swapping dependencies.
    return newInstance(contactInteractorProvider.get(), chatInteractorProvider.get(), catalogInteractorProvider.get(), sessionInteractorProvider.get(), appUpdateInteractorProvider.get(), appInfoProvider.get(), localeManagerProvider.get(), errorHandlerProvider.get(), notificationManagerProvider.get(), resourceManagerProvider.get(), payNowManagerProvider.get(), payNowServiceProvider.get(), coordinatorProvider.get(), messageProvider.get(), fileHelperProvider.get());
  }

  /**
   * Static entry point that wiring code uses instead of the constructor. It forwards the same
   * fifteen providers unchanged, in the same order.
   */
  public static ChatSharePresenter_Factory create(
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<AppUpdateInteractor> appUpdateInteractorProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<FeatureCoordinator<ChatShareListFeature.Action>> coordinatorProvider,
      Provider<SharedMessage> messageProvider,
      Provider<FileHelper> fileHelperProvider) {
    return new ChatSharePresenter_Factory(contactInteractorProvider, chatInteractorProvider, catalogInteractorProvider, sessionInteractorProvider, appUpdateInteractorProvider, appInfoProvider, localeManagerProvider, errorHandlerProvider, notificationManagerProvider, resourceManagerProvider, payNowManagerProvider, payNowServiceProvider, coordinatorProvider, messageProvider, fileHelperProvider);
  }

  /**
   * Builds a presenter from already resolved values and calls no providers. get() routes through
   * this method, so both paths end in the single constructor call below.
   */
  public static ChatSharePresenter newInstance(ContactInteractor contactInteractor,
      ChatInteractor chatInteractor, CatalogInteractor catalogInteractor,
      SessionInteractor sessionInteractor, AppUpdateInteractor appUpdateInteractor,
      AppInfo appInfo, LocaleManager localeManager, ErrorHandler errorHandler,
      NotificationManager notificationManager, ResourceManager resourceManager,
      PayNowManager payNowManager, PayNowService payNowService,
      FeatureCoordinator<ChatShareListFeature.Action> coordinator, SharedMessage message,
      FileHelper fileHelper) {
    return new ChatSharePresenter(contactInteractor, chatInteractor, catalogInteractor, sessionInteractor, appUpdateInteractor, appInfo, localeManager, errorHandler, notificationManager, resourceManager, payNowManager, payNowService, coordinator, message, fileHelper);
  }
}
