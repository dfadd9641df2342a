/*
 * Dagger factory that yields a ChatExternalInteractor by passing a ChatInternalInteractor to
 * AppModule.provideChatMediaSaver. The internal interactor comes from handlerProvider, which is
 * wired in when create is called.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.chat.autosave.ChatInternalInteractor;
import app.chat.media.ChatExternalInteractor;

public final class ProvideCommonClient implements Factory<ChatExternalInteractor> {
  private final AppModule component;

  /**
   * Provider of the single input; it is not resolved until get runs, so building this factory does
   * not build the interactor.
   */
  private final Provider<ChatInternalInteractor> handlerProvider;

  public ProvideCommonClient(AppModule component,
      Provider<ChatInternalInteractor> handlerProvider) {
    this.component = component;
    this.handlerProvider = handlerProvider;
  }

  public static ProvideCommonClient create(AppModule component,
      Provider<ChatInternalInteractor> handlerProvider) {
    return new ProvideCommonClient(component, handlerProvider);
  }

  /**
   * Static path for callers that already hold the interactor; the result goes through Preconditions.e before
   * it is returned.
   */
  public static ChatExternalInteractor provideCommonClient(AppModule component,
      ChatInternalInteractor handler) {
    return Preconditions.checkNotNullFromProvides(component.provideChatMediaSaver(handler));
  }

  @Override
  public ChatExternalInteractor get() {
    // Resolves the interactor on each call before delegating.
    return provideCommonClient(component, handlerProvider.get());
  }
}
