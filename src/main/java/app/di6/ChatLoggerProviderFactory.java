/*
 * Adapts a crash-reporting Logger into a ChatLogger. get() fetches the Logger from its provider,
 * and the static method passes it to AppModule and null-checks the ChatLogger returned.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.crashreporting.Logger;
import com.ixbevex.toyou.android.model.chat.ChatLogger;

public final class ChatLoggerProviderFactory implements Factory {
  private final AppModule module;

  /**
   * Supplies app.crashreporting.Logger; get() casts the value to that type.
   */
  private final Provider loggerProvider;

  public ChatLoggerProviderFactory(AppModule module, Provider loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  public static ChatLoggerProviderFactory create(AppModule module, Provider loggerProvider) {
    return new ChatLoggerProviderFactory(module, loggerProvider);
  }

  public static ChatLogger provideChatLogger(AppModule instance, Logger logger) {
    // checkNotNullFromProvides throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideChatLogger(logger));
  }

  @Override
  public ChatLogger get() {
    return provideChatLogger(module, (Logger) loggerProvider.get());
  }
}
