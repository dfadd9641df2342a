/*
 * Dagger factory producing a PushTokenRegistry from AppModule.provideChatPushProvider, which takes
 * a ChatRepository and a Vendor. It stores the module and two providers at construction and defers
 * all work to get.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.chat2.ChatRepository;
import app.chat4.PushTokenRegistry;
import app.platform.Vendor;

public final class ProvideCacheStore implements Factory<PushTokenRegistry> {
  private final AppModule component;

  private final Provider<ChatRepository> clientProvider;

  private final Provider<Vendor> sinkProvider;

  public ProvideCacheStore(AppModule component, Provider<ChatRepository> clientProvider,
      Provider<Vendor> sinkProvider) {
    this.component = component;
    this.clientProvider = clientProvider;
    this.sinkProvider = sinkProvider;
  }

  public static ProvideCacheStore create(AppModule component,
      Provider<ChatRepository> clientProvider, Provider<Vendor> sinkProvider) {
    return new ProvideCacheStore(component, clientProvider, sinkProvider);
  }

  /**
   * Static path for callers that hold both values; the module result passes through Preconditions.e.
   */
  public static PushTokenRegistry provideCacheStore(AppModule component,
      ChatRepository client, Vendor sink) {
    // The repository goes in as the first argument and the Vendor as the second; a null return
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideChatPushProvider(client, sink));
  }

  @Override
  public PushTokenRegistry get() {
    // Both providers are queried on every call, client first, then sink.
    return provideCacheStore(component, clientProvider.get(), sinkProvider.get());
  }
}
