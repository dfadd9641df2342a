/*
 * Exposes AppChatPushHelper under the ChatPushHelper type: get() fetches an AppChatPushHelper and
 * passes it to AppModule, whose returned ChatPushHelper is null-checked and handed back.
 */
package com.ixbevex.toyou.android.di;

import com.ixbevex.core.model.utils.ChatPushHelper;
import com.ixbevex.toyou.android.model.chat.AppChatPushHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideChatPushHelperFactory implements Factory<ChatPushHelper> {
  private final AppModule module;

  /**
   * Provider of the concrete AppChatPushHelper, read on each get() rather than at construction.
   */
  private final Provider<AppChatPushHelper> appChatPushHelperProvider;

  public AppModule_ProvideChatPushHelperFactory(AppModule module,
      Provider<AppChatPushHelper> appChatPushHelperProvider) {
    this.module = module;
    this.appChatPushHelperProvider = appChatPushHelperProvider;
  }

  @Override
  public ChatPushHelper get() {
    return provideChatPushHelper(module, appChatPushHelperProvider.get());
  }

  public static AppModule_ProvideChatPushHelperFactory create(AppModule module,
      Provider<AppChatPushHelper> appChatPushHelperProvider) {
    return new AppModule_ProvideChatPushHelperFactory(module, appChatPushHelperProvider);
  }

  public static ChatPushHelper provideChatPushHelper(AppModule instance,
      AppChatPushHelper appChatPushHelper) {
    // Whatever the module returns for the given helper goes out as ChatPushHelper; null makes
    // checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChatPushHelper(appChatPushHelper));
  }
}
