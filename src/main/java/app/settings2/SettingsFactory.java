package app.settings2;

import RA.d_2;
import RA.h_2;

import app.support.EndpointsConfig;

public final class SettingsFactory implements d_2 {
  private final h_2 settingsProvider;

  public SettingsFactory(h_2 settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static SettingsFactory create(h_2 settingsProvider) {
    return new SettingsFactory(settingsProvider);
  }

  public static DefaultConfigProvider newInstance(EndpointsConfig endpointsConfig) {
    return new DefaultConfigProvider(endpointsConfig);
  }

  @Override
  public DefaultConfigProvider get() {
    // The provider must yield an EndpointsConfig. A new config provider is built on every call.
    return newInstance((EndpointsConfig) settingsProvider.get());
  }
}
