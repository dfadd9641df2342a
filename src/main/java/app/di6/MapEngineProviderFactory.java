/*
 * Supplies a MapEngine from a no-argument AppModule method. get() only delegates to the static
 * method and keeps no result between calls.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.map.engine.MapEngine;

public final class MapEngineProviderFactory implements Factory {
  private final AppModule module;

  public MapEngineProviderFactory(AppModule module) {
    this.module = module;
  }

  public static MapEngineProviderFactory create(AppModule module) {
    return new MapEngineProviderFactory(module);
  }

  /**
   * The result is passed through Preconditions.e before it is returned.
   */
  public static MapEngine provideMapEngine(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceCapabilities());
  }

  @Override
  public MapEngine get() {
    // Each call reaches the module again and the null check applies again.
    return provideMapEngine(module);
  }
}
