/*
 * Supplies a ScreenFactory from a ChatPushSource. get() fetches the source from its provider, then
 * the static method passes it to AppModule and null-checks the result. Each call repeats both
 * steps.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.callbacks4.ScreenFactory;
import chatdata.ChatPushSource;

public final class ScreenFactoryProviderFactory implements Factory {
  private final AppModule module;

  /**
   * Raw Provider whose value get() casts to ChatPushSource.
   */
  private final Provider chatPushSourceProvider;

  public ScreenFactoryProviderFactory(AppModule module, Provider chatPushSourceProvider) {
    this.module = module;
    this.chatPushSourceProvider = chatPushSourceProvider;
  }

  public static ScreenFactoryProviderFactory create(AppModule module, Provider chatPushSourceProvider) {
    return new ScreenFactoryProviderFactory(module, chatPushSourceProvider);
  }

  public static ScreenFactory provideScreenFactory(AppModule instance, ChatPushSource chatPushSource) {
    // checkNotNullFromProvides rejects a null ScreenFactory with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChatPushHandler(chatPushSource));
  }

  @Override
  public ScreenFactory get() {
    return provideScreenFactory(module, (ChatPushSource) chatPushSourceProvider.get());
  }
}
