package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.chat.autosave.ChatInternalInteractor;
import app.chat.media.ChatExternalInteractor;

/**
 * Builds ChatExternalInteractor through AppModule.provideChatMediaSaver. The handler is taken from
 * its provider on each get, so scoping of the interactor is decided by that provider.
 */
public final class ProvideCommonClient implements d_2<ChatExternalInteractor> {
  private final AppModule component;

  private final h_2<ChatInternalInteractor> handlerProvider;

  public ProvideCommonClient(AppModule component,
      h_2<ChatInternalInteractor> handlerProvider) {
    this.component = component;
    this.handlerProvider = handlerProvider;
  }

  public static ProvideCommonClient create(AppModule component,
      h_2<ChatInternalInteractor> handlerProvider) {
    return new ProvideCommonClient(component, handlerProvider);
  }

  /**
   * Static path for callers that already hold the interactor; the result goes through g_2.e before
   * it is returned.
   */
  public static ChatExternalInteractor provideCommonClient(AppModule component,
      ChatInternalInteractor handler) {
    return g_2.e(component.provideChatMediaSaver(handler));
  }

  @Override
  public ChatExternalInteractor get() {
    return provideCommonClient(component, handlerProvider.get());
  }
}
