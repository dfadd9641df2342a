/*
 * Dagger factory that yields a RemoteConfig from AppModule.getRemoteConfig, given an Android
 * Context and a JSONObject. ProvideJsonPayload in this package supplies a JSONObject built by
 * buildDeviceProperties, which is the type payloadProvider expects.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;
import app.media.strip.RemoteConfig;
import org.json.JSONObject;

public final class ProvideRemoteConfig implements Factory<RemoteConfig> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  /**
   * Resolved on every get, so the module sees whatever JSONObject the provider returns at that
   * moment.
   */
  private final Provider<JSONObject> payloadProvider;

  public ProvideRemoteConfig(AppModule component, Provider<Context> contextProvider,
      Provider<JSONObject> payloadProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.payloadProvider = payloadProvider;
  }

  public static ProvideRemoteConfig create(AppModule component,
      Provider<Context> contextProvider, Provider<JSONObject> payloadProvider) {
    return new ProvideRemoteConfig(component, contextProvider, payloadProvider);
  }

  /**
   * Both values are fetched on each get and passed unchanged; the result goes through Preconditions.e.
   */
  public static RemoteConfig provideRemoteConfig(AppModule component, Context context,
      JSONObject payload) {
    // Context goes first and payload second; the types differ, so swapping them fails to compile.
    return Preconditions.checkNotNullFromProvides(component.getRemoteConfig(context, payload));
  }

  @Override
  public RemoteConfig get() {
    return provideRemoteConfig(component, contextProvider.get(), payloadProvider.get());
  }
}
