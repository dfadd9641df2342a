/*
 * Dagger factory for AppScreen: get() and the static provide both delegate to the core module's
 * provideAppScreen and reject a null result.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.route.AppScreen;

public final class ConfigProviderFactory implements Factory<AppScreen> {
  private final AppModules.CoreModule module;

  public ConfigProviderFactory(AppModules.CoreModule module) {
    this.module = module;
  }

  @Override
  public AppScreen get() {
    // The module is asked again on every get(), so any reuse of one AppScreen depends on the
    // module or on outer scoping.
    return provide(module);
  }

  public static ConfigProviderFactory create(AppModules.CoreModule module) {
    return new ConfigProviderFactory(module);
  }

  public static AppScreen provide(AppModules.CoreModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAppScreen());
  }
}
