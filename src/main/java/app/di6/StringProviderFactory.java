package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import appconfig.ConfigProvider;

/**
 * Supplies a String from getApiBaseUrl, derived from a ConfigProvider.
 */
public final class StringProviderFactory implements d_2 {
  private final AppModule module;

  private final h_2 configProvider;

  public StringProviderFactory(AppModule module, h_2 configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static StringProviderFactory create(AppModule module, h_2 configProvider) {
    return new StringProviderFactory(module, configProvider);
  }

  /**
   * Two factories both produce a String. They are told apart only by which factory is wired in, so
   * swapping them swaps the API and assets values.
   */
  public static String provideString(AppModule instance, ConfigProvider configProvider) {
    return g_2.e(instance.getApiBaseUrl(configProvider));
  }

  @Override
  public String get() {
    return provideString(module, (ConfigProvider) configProvider.get());
  }
}
