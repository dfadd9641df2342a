package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.ixbevex.core.model.data.locale.LocaleManager;
import org.json.JSONObject;

/**
 * Supplies the JSONObject from AppModule.buildDeviceProperties, given LocaleManager. A new object
 * may be built on every get.
 */
public final class ProvideJsonPayload implements Factory<JSONObject> {
  private final AppModule component;

  private final Provider<LocaleManager> requestProvider;

  public ProvideJsonPayload(AppModule component,
      Provider<LocaleManager> requestProvider) {
    this.component = component;
    this.requestProvider = requestProvider;
  }

  public static ProvideJsonPayload create(AppModule component,
      Provider<LocaleManager> requestProvider) {
    return new ProvideJsonPayload(component, requestProvider);
  }

  /**
   * The LocaleManager are passed through unchanged; the result goes through Preconditions.e.
   */
  public static JSONObject provideJsonPayload(AppModule component,
      LocaleManager request) {
    return Preconditions.checkNotNullFromProvides(component.buildDeviceProperties(request));
  }

  @Override
  public JSONObject get() {
    return provideJsonPayload(component, requestProvider.get());
  }
}
