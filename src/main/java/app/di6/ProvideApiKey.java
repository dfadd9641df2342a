/*
 * Dagger factory for a String obtained by passing a ConfigProvider to AppModule.getMediaBaseUrl;
 * get resolves the ConfigProvider on each call and delegates to the static method.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.inject4.ConfigProvider;

public final class ProvideApiKey implements Factory<String> {
  private final AppModule component;

  private final Provider<ConfigProvider> keyProvider;

  public ProvideApiKey(AppModule component, Provider<ConfigProvider> keyProvider) {
    this.component = component;
    this.keyProvider = keyProvider;
  }

  public static ProvideApiKey create(AppModule component,
      Provider<ConfigProvider> keyProvider) {
    return new ProvideApiKey(component, keyProvider);
  }

  /**
   * The ConfigProvider is passed straight to the module; the returned value goes through Preconditions.e.
   */
  public static String provideApiKey(AppModule component, ConfigProvider configProvider) {
    return Preconditions.checkNotNullFromProvides(component.getMediaBaseUrl(configProvider));
  }

  @Override
  public String get() {
    // No value is cached here, so every get repeats the module call with whatever ConfigProvider
    // the provider returns at that moment.
    return provideApiKey(component, keyProvider.get());
  }
}
