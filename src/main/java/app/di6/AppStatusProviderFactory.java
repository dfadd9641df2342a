package app.di6;

import RA.d_2;
import RA.g_2;
import app.meta.AppStatus;

/**
 * Supplies AppStatus from AppModule.getAppStateInfo, with no dependencies.
 */
public final class AppStatusProviderFactory implements d_2 {
  private final AppModule module;

  public AppStatusProviderFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Static so callers can pass any module instance directly.
   */
  public static AppStatus provideAppStatus(AppModule instance) {
    return g_2.e(instance.getAppStateInfo());
  }

  public static AppStatusProviderFactory create(AppModule module) {
    return new AppStatusProviderFactory(module);
  }

  @Override
  public AppStatus get() {
    return provideAppStatus(module);
  }
}
