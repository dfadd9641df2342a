/*
 * Builds an SdkFacade from five inputs: a Context, a ChatFileManager, a ConfigProvider, a
 * ChatLogger and a String name. get() resolves each from its own provider and passes all five,
 * with the module, to the static provideSdkFacade. That method calls AppModule and null-checks the
 * result. The providers are read anew on every call.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;
import app.sdk.SdkFacade;
import com.ixbevex.toyou.android.model.chat.ChatFileManager;
import chatlogging.ChatLogger;
import app.inject4.ConfigProvider;

public final class SdkFacadeProviderFactory implements Factory {
  private final AppModule module;

  /**
   * The five raw Providers match the five casts in get() one to one; the constructor and create
   * take them in the same order, and a swap fails at the cast.
   */
  private final Provider contextProvider;

  private final Provider chatFileManagerProvider;

  private final Provider configProvider;

  private final Provider loggerProvider;

  /**
   * Supplies the name argument; get() casts its value to String.
   */
  private final Provider nameProvider;

  public SdkFacadeProviderFactory(AppModule module, Provider contextProvider,
      Provider chatFileManagerProvider, Provider configProvider, Provider loggerProvider,
      Provider nameProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.chatFileManagerProvider = chatFileManagerProvider;
    this.configProvider = configProvider;
    this.loggerProvider = loggerProvider;
    this.nameProvider = nameProvider;
  }

  public static SdkFacadeProviderFactory create(AppModule module, Provider contextProvider,
      Provider chatFileManagerProvider, Provider configProvider, Provider loggerProvider,
      Provider nameProvider) {
    return new SdkFacadeProviderFactory(module, contextProvider, chatFileManagerProvider, configProvider, loggerProvider, nameProvider);
  }

  public static SdkFacade provideSdkFacade(AppModule instance, Context context,
      ChatFileManager chatFileManager, ConfigProvider configProvider, ChatLogger logger, String name) {
    // The logger parameter is the chatlogging ChatLogger. A null SdkFacade from the module raises
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideChatClient(context, chatFileManager, configProvider, logger, name));
  }

  @Override
  public SdkFacade get() {
    // Arguments are evaluated left to right: Context, file manager, config, logger, then name, all
    // before the module is called.
    return provideSdkFacade(module, (Context) contextProvider.get(), (ChatFileManager) chatFileManagerProvider.get(), (ConfigProvider) configProvider.get(), (ChatLogger) loggerProvider.get(), (String) nameProvider.get());
  }
}
