package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.locale.LocaleSettings;
import org.json.JSONObject;

/**
 * Supplies the JSONObject from AppModule.buildDeviceProperties, given LocaleSettings. A new object
 * may be built on every get.
 */
public final class ProvideJsonPayload implements d_2<JSONObject> {
  private final AppModule component;

  private final h_2<LocaleSettings> requestProvider;

  public ProvideJsonPayload(AppModule component,
      h_2<LocaleSettings> requestProvider) {
    this.component = component;
    this.requestProvider = requestProvider;
  }

  public static ProvideJsonPayload create(AppModule component,
      h_2<LocaleSettings> requestProvider) {
    return new ProvideJsonPayload(component, requestProvider);
  }

  /**
   * The LocaleSettings are passed through unchanged; the result goes through g_2.e.
   */
  public static JSONObject provideJsonPayload(AppModule component,
      LocaleSettings request) {
    return g_2.e(component.buildDeviceProperties(request));
  }

  @Override
  public JSONObject get() {
    return provideJsonPayload(component, requestProvider.get());
  }
}
