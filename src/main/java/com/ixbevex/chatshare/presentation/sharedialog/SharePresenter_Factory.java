/*
 * Supplies SharePresenter instances to Dagger from nine dependency providers, which include the
 * ShareDataStore and a coordinator for ShareDialogFeature actions. The constructor and create only
 * store the providers. get() resolves each provider once per call and passes the values to
 * newInstance, which invokes the presenter's constructor. Callers holding concrete dependencies
 * can call newInstance directly and bypass the providers.
 */
package com.ixbevex.chatshare.presentation.sharedialog;

import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.chatshare.ShareDialogFeature;
import com.ixbevex.chatshare.model.store.ShareDataStore;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps only final provider references, so a single factory can hand out presenters repeatedly.
 * Each get() call produces a separate presenter object.
 */
public final class SharePresenter_Factory implements Factory<SharePresenter> {
  private final Provider<ContactInteractor> contactInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<ShareDataStore> shareDataStoreProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Typed to ShareDialogFeature.Action rather than the chat-share list's actions. The coordinator
   * handed to the dialog presenter therefore comes from a different binding than the one used by
   * ChatSharePresenter.
   */
  private final Provider<FeatureCoordinator<ShareDialogFeature.Action>> coordinatorProvider;

  /**
   * No provider is called or null-checked here. Resolution, and any failure a provider raises, is
   * deferred until get().
   */
  public SharePresenter_Factory(
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ShareDataStore> shareDataStoreProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<FeatureCoordinator<ShareDialogFeature.Action>> coordinatorProvider) {
    this.contactInteractorProvider = contactInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.shareDataStoreProvider = shareDataStoreProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public SharePresenter get() {
    // Calls all nine providers left to right, then constructs the presenter. A provider that
    // throws aborts construction before any presenter exists. Because each parameter type is
    // distinct, reordering the arguments would be a compile error rather than a silent mix-up.
    return newInstance(contactInteractorProvider.get(), chatInteractorProvider.get(), sessionInteractorProvider.get(), shareDataStoreProvider.get(), resourceManagerProvider.get(), localeManagerProvider.get(), errorHandlerProvider.get(), notificationManagerProvider.get(), coordinatorProvider.get());
  }

  /**
   * Static construction path for wiring code. It passes the providers through unchanged.
   */
  public static SharePresenter_Factory create(
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ShareDataStore> shareDataStoreProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<FeatureCoordinator<ShareDialogFeature.Action>> coordinatorProvider) {
    return new SharePresenter_Factory(contactInteractorProvider, chatInteractorProvider, sessionInteractorProvider, shareDataStoreProvider, resourceManagerProvider, localeManagerProvider, errorHandlerProvider, notificationManagerProvider, coordinatorProvider);
  }

  /**
   * Shared by get() and by direct callers, so the presenter's constructor call lives in one place.
   */
  public static SharePresenter newInstance(ContactInteractor contactInteractor,
      ChatInteractor chatInteractor, SessionInteractor sessionInteractor,
      ShareDataStore shareDataStore, ResourceManager resourceManager,
      LocaleManager localeManager, ErrorHandler errorHandler,
      NotificationManager notificationManager,
      FeatureCoordinator<ShareDialogFeature.Action> coordinator) {
    return new SharePresenter(contactInteractor, chatInteractor, sessionInteractor, shareDataStore, resourceManager, localeManager, errorHandler, notificationManager, coordinator);
  }
}
