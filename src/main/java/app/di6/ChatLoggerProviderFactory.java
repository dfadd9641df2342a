package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.crashreporting.Logger;
import chatlogging.ChatLogger;

/**
 * Wraps the crash-reporting Logger into a ChatLogger.
 */
public final class ChatLoggerProviderFactory implements d_2 {
  private final AppModule module;

  private final h_2 loggerProvider;

  public ChatLoggerProviderFactory(AppModule module, h_2 loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  public static ChatLoggerProviderFactory create(AppModule module, h_2 loggerProvider) {
    return new ChatLoggerProviderFactory(module, loggerProvider);
  }

  public static ChatLogger provideChatLogger(AppModule instance, Logger logger) {
    return g_2.e(instance.provideChatLogger(logger));
  }

  @Override
  public ChatLogger get() {
    // The logger is fetched per call. It must be app.crashreporting.Logger or the cast fails.
    return provideChatLogger(module, (Logger) loggerProvider.get());
  }
}
