package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import android.content.Context;
import app.remoteconfig.RemoteConfig;
import org.json.JSONObject;

/**
 * Supplies RemoteConfig from AppModule.getRemoteConfig, given a Context and a JSONObject payload.
 * The payload comes from ProvideJsonPayload's device properties.
 */
public final class ProvideRemoteConfig implements d_2<RemoteConfig> {
  private final AppModule component;

  private final h_2<Context> contextProvider;

  private final h_2<JSONObject> payloadProvider;

  public ProvideRemoteConfig(AppModule component, h_2<Context> contextProvider,
      h_2<JSONObject> payloadProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.payloadProvider = payloadProvider;
  }

  public static ProvideRemoteConfig create(AppModule component,
      h_2<Context> contextProvider, h_2<JSONObject> payloadProvider) {
    return new ProvideRemoteConfig(component, contextProvider, payloadProvider);
  }

  /**
   * Both values are fetched on each get and passed unchanged; the result goes through g_2.e.
   */
  public static RemoteConfig provideRemoteConfig(AppModule component, Context context,
      JSONObject payload) {
    return g_2.e(component.getRemoteConfig(context, payload));
  }

  @Override
  public RemoteConfig get() {
    return provideRemoteConfig(component, contextProvider.get(), payloadProvider.get());
  }
}
