package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.crashconfig.CrashReportingConfig;
import app.crashreporting.Logger;

/**
 * Supplies the crash reporting Logger from AppModule.provideCrashTracker; its CrashReportingConfig
 * is fetched from the source provider on every get.
 */
public final class ProvideSessionStore implements d_2<Logger> {
  private final AppModule component;

  private final h_2<CrashReportingConfig> sourceProvider;

  public ProvideSessionStore(AppModule component,
      h_2<CrashReportingConfig> sourceProvider) {
    this.component = component;
    this.sourceProvider = sourceProvider;
  }

  public static ProvideSessionStore create(AppModule component,
      h_2<CrashReportingConfig> sourceProvider) {
    return new ProvideSessionStore(component, sourceProvider);
  }

  /**
   * The config is handed over unchanged and the result passes through g_2.e.
   */
  public static Logger provideSessionStore(AppModule component,
      CrashReportingConfig crashReportingConfig) {
    return g_2.e(component.provideCrashTracker(crashReportingConfig));
  }

  @Override
  public Logger get() {
    return provideSessionStore(component, sourceProvider.get());
  }
}
