package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import android.content.Context;
import app.sdk.SdkFacade;
import chatdata.ChatFileManager;
import chatlogging.ChatLogger;
import appconfig.ConfigProvider;

/**
 * Builds the SdkFacade chat client from five inputs: context, file manager, config, chat logger
 * and a name string.
 */
public final class SdkFacadeProviderFactory implements d_2 {
  private final AppModule module;

  private final h_2 contextProvider;

  private final h_2 chatFileManagerProvider;

  private final h_2 configProvider;

  private final h_2 loggerProvider;

  /**
   * This provider must yield a String, because get() casts its value to String.
   */
  private final h_2 nameProvider;

  public SdkFacadeProviderFactory(AppModule module, h_2 contextProvider,
      h_2 chatFileManagerProvider, h_2 configProvider, h_2 loggerProvider,
      h_2 nameProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.chatFileManagerProvider = chatFileManagerProvider;
    this.configProvider = configProvider;
    this.loggerProvider = loggerProvider;
    this.nameProvider = nameProvider;
  }

  public static SdkFacadeProviderFactory create(AppModule module, h_2 contextProvider,
      h_2 chatFileManagerProvider, h_2 configProvider, h_2 loggerProvider,
      h_2 nameProvider) {
    return new SdkFacadeProviderFactory(module, contextProvider, chatFileManagerProvider, configProvider, loggerProvider, nameProvider);
  }

  /**
   * The logger parameter is a ChatLogger, not the crash-reporting Logger, so the logger provider
   * must be wired to ChatLoggerProviderFactory or an equivalent.
   */
  public static SdkFacade provideSdkFacade(AppModule instance, Context context,
      ChatFileManager chatFileManager, ConfigProvider configProvider, ChatLogger logger, String name) {
    return g_2.e(instance.provideChatClient(context, chatFileManager, configProvider, logger, name));
  }

  @Override
  public SdkFacade get() {
    // All five providers run left to right on each get(), so the file manager and logger are built
    // before the name is read. Any wrong type throws ClassCastException before the client is
    // created.
    return provideSdkFacade(module, (Context) contextProvider.get(), (ChatFileManager) chatFileManagerProvider.get(), (ConfigProvider) configProvider.get(), (ChatLogger) loggerProvider.get(), (String) nameProvider.get());
  }
}
