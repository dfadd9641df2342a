package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import appconfig.ConfigProvider;

/**
 * Supplies a String from getAssetsBaseUrl, derived from a ConfigProvider.
 */
public final class StringTwoProviderFactory implements d_2 {
  private final AppModule module;

  private final h_2 configProvider;

  public StringTwoProviderFactory(AppModule module, h_2 configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static StringTwoProviderFactory create(AppModule module, h_2 configProvider) {
    return new StringTwoProviderFactory(module, configProvider);
  }

  /**
   * This has the same signature as StringProviderFactory.provideString, so only the module method
   * called distinguishes the two.
   */
  public static String provideString(AppModule instance, ConfigProvider configProvider) {
    return g_2.e(instance.getAssetsBaseUrl(configProvider));
  }

  @Override
  public String get() {
    return provideString(module, (ConfigProvider) configProvider.get());
  }
}
