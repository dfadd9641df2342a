package app.di6;

import RA.d_2;
import RA.g_2;
import app.context4.ContextBinder;

/**
 * Supplies the app.context4 ContextBinder from provideAppStartupHandler.
 */
public final class AppStartupProviderFactory implements d_2 {
  private final AppModule module;

  public AppStartupProviderFactory(AppModule module) {
    this.module = module;
  }

  public static AppStartupProviderFactory create(AppModule module) {
    return new AppStartupProviderFactory(module);
  }

  /**
   * This is app.context4.ContextBinder, a different type from the app.inject.binding ContextBinder
   * used elsewhere.
   */
  public static ContextBinder provideContextBinder(AppModule instance) {
    return g_2.e(instance.provideAppStartupHandler());
  }

  @Override
  public ContextBinder get() {
    return provideContextBinder(module);
  }
}
