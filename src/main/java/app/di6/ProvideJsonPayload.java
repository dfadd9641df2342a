package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.locale.LocaleSettings;
import org.json.JSONObject;

/**
 * Supplies the JSONObject from AppModule.buildDeviceProperties, given LocaleSettings. A new object
 * may be built on every get.
 */
public final class ProvideJsonPayload implements Factory<JSONObject> {
  private final AppModule component;

  private final Provider<LocaleSettings> requestProvider;

  public ProvideJsonPayload(AppModule component,
      Provider<LocaleSettings> requestProvider) {
    this.component = component;
    this.requestProvider = requestProvider;
  }

  public static ProvideJsonPayload create(AppModule component,
      Provider<LocaleSettings> requestProvider) {
    return new ProvideJsonPayload(component, requestProvider);
  }

  /**
   * The LocaleSettings are passed through unchanged; the result goes through Preconditions.e.
   */
  public static JSONObject provideJsonPayload(AppModule component,
      LocaleSettings request) {
    return Preconditions.checkNotNullFromProvides(component.buildDeviceProperties(request));
  }

  @Override
  public JSONObject get() {
    return provideJsonPayload(component, requestProvider.get());
  }
}
