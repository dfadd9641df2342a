/*
 * Yields a String from a ConfigProvider through AppModule's getAssetsBaseUrl and rejects null.
 * StringProviderFactory takes the same input and differs only by calling getApiBaseUrl.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.inject4.ConfigProvider;

public final class StringTwoProviderFactory implements Factory {
  private final AppModule module;

  /**
   * Raw Provider; get() casts its value to ConfigProvider.
   */
  private final Provider configProvider;

  public StringTwoProviderFactory(AppModule module, Provider configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static StringTwoProviderFactory create(AppModule module, Provider configProvider) {
    return new StringTwoProviderFactory(module, configProvider);
  }

  public static String provideString(AppModule instance, ConfigProvider configProvider) {
    // checkNotNullFromProvides throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.getAssetsBaseUrl(configProvider));
  }

  @Override
  public String get() {
    return provideString(module, (ConfigProvider) configProvider.get());
  }
}
