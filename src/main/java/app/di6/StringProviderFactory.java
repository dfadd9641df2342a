/*
 * Yields a String from a ConfigProvider through AppModule's getApiBaseUrl, rejecting null.
 * StringTwoProviderFactory has the same shape but calls getAssetsBaseUrl, so the two differ only
 * in that module call.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.inject4.ConfigProvider;

public final class StringProviderFactory implements Factory {
  private final AppModule module;

  /**
   * Raw Provider; get() casts its value to ConfigProvider.
   */
  private final Provider configProvider;

  public StringProviderFactory(AppModule module, Provider configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static StringProviderFactory create(AppModule module, Provider configProvider) {
    return new StringProviderFactory(module, configProvider);
  }

  public static String provideString(AppModule instance, ConfigProvider configProvider) {
    // A null String from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getApiBaseUrl(configProvider));
  }

  @Override
  public String get() {
    return provideString(module, (ConfigProvider) configProvider.get());
  }
}
