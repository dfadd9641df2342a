/*
 * Dagger factory that builds a DefaultConfigProvider from an EndpointsConfig. get() resolves the
 * provider on every call and delegates to newInstance, so each call returns a new config provider;
 * a value of another type throws ClassCastException.
 */
package app.settings2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.support.EndpointsConfig;

public final class SettingsFactory implements Factory {
  private final Provider settingsProvider;

  public SettingsFactory(Provider settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static SettingsFactory create(Provider settingsProvider) {
    return new SettingsFactory(settingsProvider);
  }

  public static DefaultConfigProvider newInstance(EndpointsConfig endpointsConfig) {
    return new DefaultConfigProvider(endpointsConfig);
  }

  @Override
  public DefaultConfigProvider get() {
    return newInstance((EndpointsConfig) settingsProvider.get());
  }
}
