package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.config.ConfigProvider;

/**
 * Despite the class name, the String comes from AppModule.getMediaBaseUrl given a ConfigProvider.
 * Other String bindings share this type, so callers must pick by binding, not by type.
 */
public final class ProvideApiKey implements d_2<String> {
  private final AppModule component;

  private final h_2<ConfigProvider> keyProvider;

  public ProvideApiKey(AppModule component, h_2<ConfigProvider> keyProvider) {
    this.component = component;
    this.keyProvider = keyProvider;
  }

  public static ProvideApiKey create(AppModule component,
      h_2<ConfigProvider> keyProvider) {
    return new ProvideApiKey(component, keyProvider);
  }

  /**
   * The ConfigProvider is passed straight to the module; the returned value goes through g_2.e.
   */
  public static String provideApiKey(AppModule component, ConfigProvider configProvider) {
    return g_2.e(component.getMediaBaseUrl(configProvider));
  }

  @Override
  public String get() {
    return provideApiKey(component, keyProvider.get());
  }
}
