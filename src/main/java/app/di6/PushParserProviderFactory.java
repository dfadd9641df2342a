/*
 * Builds a PushParser from a PushPayload. get() fetches the payload from its provider, and the
 * static method passes it to AppModule and rejects a null parser. Because the payload is resolved
 * on each call, each get() may see a different payload.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import push.PushParser;
import com.ixbevex.chat.domain.entity.payload.PushPayload;

public final class PushParserProviderFactory implements Factory {
  private final AppModule module;

  /**
   * Raw Provider; get() casts its value to PushPayload.
   */
  private final Provider pushPayloadProvider;

  public PushParserProviderFactory(AppModule module, Provider pushPayloadProvider) {
    this.module = module;
    this.pushPayloadProvider = pushPayloadProvider;
  }

  public static PushParserProviderFactory create(AppModule module, Provider pushPayloadProvider) {
    return new PushParserProviderFactory(module, pushPayloadProvider);
  }

  public static PushParser providePushParser(AppModule instance, PushPayload pushPayload) {
    // A null parser from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideChatPushParser(pushPayload));
  }

  @Override
  public PushParser get() {
    return providePushParser(module, (PushPayload) pushPayloadProvider.get());
  }
}
