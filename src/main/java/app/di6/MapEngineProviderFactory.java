package app.di6;

import RA.d_2;
import RA.g_2;
import app.map.engine.MapEngine;

/**
 * Supplies a MapEngine from provideDeviceCapabilities, with no inputs.
 */
public final class MapEngineProviderFactory implements d_2 {
  private final AppModule module;

  public MapEngineProviderFactory(AppModule module) {
    this.module = module;
  }

  public static MapEngineProviderFactory create(AppModule module) {
    return new MapEngineProviderFactory(module);
  }

  /**
   * The result is passed through g_2.e before it is returned.
   */
  public static MapEngine provideMapEngine(AppModule instance) {
    return g_2.e(instance.provideDeviceCapabilities());
  }

  @Override
  public MapEngine get() {
    return provideMapEngine(module);
  }
}
