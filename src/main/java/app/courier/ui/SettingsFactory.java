package app.courier.ui;

import RA.d_2;
import RA.g_2;

import S8.a_2;

import app.courier.ui.SoldeToInjection.MediaItemsProvider;

/**
 * Provider of the selected media items value created by the module.
 */
public final class SettingsFactory implements d_2 {
  private final MediaItemsProvider factory;

  public SettingsFactory(MediaItemsProvider factory) {
    this.factory = factory;
  }

  @Override
  public a_2 get() {
    return provideSettings(factory);
  }

  public static SettingsFactory create(MediaItemsProvider factory) {
    return new SettingsFactory(factory);
  }

  public static a_2 provideSettings(MediaItemsProvider factory) {
    // The module result passes through g_2.e before the cast to a_2.
    return (a_2) g_2.e(factory.createMediaItemsValue());
  }
}
