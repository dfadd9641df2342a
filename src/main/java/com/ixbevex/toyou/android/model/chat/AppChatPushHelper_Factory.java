/*
 * Builds an AppChatPushHelper as a Dagger Factory. get takes a ChatInteractor from its provider
 * and passes it to newInstance, which calls the constructor.
 */
package com.ixbevex.toyou.android.model.chat;

import com.ixbevex.chat.model.interactor.ChatInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppChatPushHelper_Factory implements Factory<AppChatPushHelper> {
  private final Provider<ChatInteractor> chatInteractorProvider;

  public AppChatPushHelper_Factory(Provider<ChatInteractor> chatInteractorProvider) {
    this.chatInteractorProvider = chatInteractorProvider;
  }

  @Override
  public AppChatPushHelper get() {
    return newInstance(chatInteractorProvider.get());
  }

  public static AppChatPushHelper_Factory create(Provider<ChatInteractor> chatInteractorProvider) {
    return new AppChatPushHelper_Factory(chatInteractorProvider);
  }

  /**
   * Builds a new helper on each call, and being static it lets code construct one with an
   * interactor it already holds.
   */
  public static AppChatPushHelper newInstance(ChatInteractor chatInteractor) {
    return new AppChatPushHelper(chatInteractor);
  }
}
