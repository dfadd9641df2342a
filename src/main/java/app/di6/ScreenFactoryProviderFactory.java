package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.callbacks4.ScreenFactory;
import chatdata.ChatPushSource;

/**
 * Builds a ScreenFactory from a ChatPushSource via provideChatPushHandler.
 */
public final class ScreenFactoryProviderFactory implements d_2 {
  private final AppModule module;

  private final h_2 chatPushSourceProvider;

  public ScreenFactoryProviderFactory(AppModule module, h_2 chatPushSourceProvider) {
    this.module = module;
    this.chatPushSourceProvider = chatPushSourceProvider;
  }

  public static ScreenFactoryProviderFactory create(AppModule module, h_2 chatPushSourceProvider) {
    return new ScreenFactoryProviderFactory(module, chatPushSourceProvider);
  }

  public static ScreenFactory provideScreenFactory(AppModule instance, ChatPushSource chatPushSource) {
    return g_2.e(instance.provideChatPushHandler(chatPushSource));
  }

  @Override
  public ScreenFactory get() {
    // The push source is resolved on every call, and a wrongly typed provider throws
    // ClassCastException.
    return provideScreenFactory(module, (ChatPushSource) chatPushSourceProvider.get());
  }
}
