/*
 * Produces ChatConversationFlowPresenter objects from six providers. Two of them carry plain
 * values, a Boolean flag and a String conversation id, while the other four carry app info,
 * notification, chat and app update services. get() resolves all six in declaration order and
 * hands them to newInstance, which calls the presenter constructor; create is the static form of
 * the constructor.
 */
package com.ixbevex.toyou.android.app.presentation.chat.conversation;

import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.coreentity.entity.appinfo.AppInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatConversationFlowPresenter_Factory implements Factory<ChatConversationFlowPresenter> {
  /**
   * Held as a boxed Boolean, while newInstance takes a primitive boolean, so if this provider
   * returns null, get() fails with a NullPointerException during unboxing before the presenter is
   * constructed.
   */
  private final Provider<Boolean> isSupportConversationProvider;

  /**
   * The conversation id is passed through unchanged; nothing in this factory checks it for null or
   * empty.
   */
  private final Provider<String> conversationIdProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<AppUpdateInteractor> appUpdateInteractorProvider;

  public ChatConversationFlowPresenter_Factory(Provider<Boolean> isSupportConversationProvider,
      Provider<String> conversationIdProvider, Provider<AppInfo> appInfoProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<AppUpdateInteractor> appUpdateInteractorProvider) {
    this.isSupportConversationProvider = isSupportConversationProvider;
    this.conversationIdProvider = conversationIdProvider;
    this.appInfoProvider = appInfoProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.appUpdateInteractorProvider = appUpdateInteractorProvider;
  }

  @Override
  public ChatConversationFlowPresenter get() {
    // Arguments resolve left to right, flag first, so an unboxing failure on the flag stops the
    // call before the conversation id or any service provider is asked for a value.
    return newInstance(isSupportConversationProvider.get(), conversationIdProvider.get(), appInfoProvider.get(), notificationManagerProvider.get(), chatInteractorProvider.get(), appUpdateInteractorProvider.get());
  }

  public static ChatConversationFlowPresenter_Factory create(
      Provider<Boolean> isSupportConversationProvider, Provider<String> conversationIdProvider,
      Provider<AppInfo> appInfoProvider, Provider<NotificationManager> notificationManagerProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<AppUpdateInteractor> appUpdateInteractorProvider) {
    return new ChatConversationFlowPresenter_Factory(isSupportConversationProvider, conversationIdProvider, appInfoProvider, notificationManagerProvider, chatInteractorProvider, appUpdateInteractorProvider);
  }

  /**
   * Taking boolean rather than Boolean means a direct caller cannot pass null for the flag at all.
   */
  public static ChatConversationFlowPresenter newInstance(boolean isSupportConversation,
      String conversationId, AppInfo appInfo, NotificationManager notificationManager,
      ChatInteractor chatInteractor, AppUpdateInteractor appUpdateInteractor) {
    return new ChatConversationFlowPresenter(isSupportConversation, conversationId, appInfo, notificationManager, chatInteractor, appUpdateInteractor);
  }
}
