package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import push.PushParser;
import chatdata.PushPayload;

/**
 * Builds a PushParser from a PushPayload via provideChatPushParser.
 */
public final class PushParserProviderFactory implements d_2 {
  private final AppModule module;

  private final h_2 pushPayloadProvider;

  public PushParserProviderFactory(AppModule module, h_2 pushPayloadProvider) {
    this.module = module;
    this.pushPayloadProvider = pushPayloadProvider;
  }

  public static PushParserProviderFactory create(AppModule module, h_2 pushPayloadProvider) {
    return new PushParserProviderFactory(module, pushPayloadProvider);
  }

  public static PushParser providePushParser(AppModule instance, PushPayload pushPayload) {
    return g_2.e(instance.provideChatPushParser(pushPayload));
  }

  @Override
  public PushParser get() {
    // The payload is resolved per call, and its cast fails if the provider type differs.
    return providePushParser(module, (PushPayload) pushPayloadProvider.get());
  }
}
