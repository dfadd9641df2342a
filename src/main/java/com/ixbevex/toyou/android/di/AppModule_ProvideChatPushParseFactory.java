/*
 * Exposes AppChatPushParser under the ChatPushParser type: each get() takes an AppChatPushParser
 * from its provider, hands it to AppModule and returns the non-null result.
 */
package com.ixbevex.toyou.android.di;

import com.ixbevex.core.model.parser.ChatPushParser;
import com.ixbevex.toyou.android.model.chat.AppChatPushParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideChatPushParseFactory implements Factory<ChatPushParser> {
  private final AppModule module;

  /**
   * Provider of the concrete AppChatPushParser; it is asked for a value only inside get().
   */
  private final Provider<AppChatPushParser> appChatPushParserProvider;

  public AppModule_ProvideChatPushParseFactory(AppModule module,
      Provider<AppChatPushParser> appChatPushParserProvider) {
    this.module = module;
    this.appChatPushParserProvider = appChatPushParserProvider;
  }

  @Override
  public ChatPushParser get() {
    return provideChatPushParse(module, appChatPushParserProvider.get());
  }

  public static AppModule_ProvideChatPushParseFactory create(AppModule module,
      Provider<AppChatPushParser> appChatPushParserProvider) {
    return new AppModule_ProvideChatPushParseFactory(module, appChatPushParserProvider);
  }

  public static ChatPushParser provideChatPushParse(AppModule instance,
      AppChatPushParser appChatPushParser) {
    // A null return from the module method raises NullPointerException here, so get() never yields
    // a null ChatPushParser.
    return Preconditions.checkNotNullFromProvides(instance.provideChatPushParse(appChatPushParser));
  }
}
