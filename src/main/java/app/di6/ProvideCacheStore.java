package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.chat2.ChatRepository;
import app.chat4.PushTokenRegistry;
import app.platform.Vendor;

/**
 * Supplies PushTokenRegistry from AppModule.provideChatPushProvider, pairing the chat repository
 * with the Vendor. Both are fetched from their providers on every get, in the order client then
 * sink.
 */
public final class ProvideCacheStore implements d_2<PushTokenRegistry> {
  private final AppModule component;

  private final h_2<ChatRepository> clientProvider;

  private final h_2<Vendor> sinkProvider;

  public ProvideCacheStore(AppModule component, h_2<ChatRepository> clientProvider,
      h_2<Vendor> sinkProvider) {
    this.component = component;
    this.clientProvider = clientProvider;
    this.sinkProvider = sinkProvider;
  }

  public static ProvideCacheStore create(AppModule component,
      h_2<ChatRepository> clientProvider, h_2<Vendor> sinkProvider) {
    return new ProvideCacheStore(component, clientProvider, sinkProvider);
  }

  /**
   * Static path for callers that hold both values; the module result passes through g_2.e.
   */
  public static PushTokenRegistry provideCacheStore(AppModule component,
      ChatRepository client, Vendor sink) {
    return g_2.e(component.provideChatPushProvider(client, sink));
  }

  @Override
  public PushTokenRegistry get() {
    return provideCacheStore(component, clientProvider.get(), sinkProvider.get());
  }
}
