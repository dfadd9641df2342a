/*
 * Dagger factory that produces an app.crashreporting Logger from AppModule.provideCrashTracker,
 * given a CrashReportingConfig; this Logger type is distinct from the analytics Logger built by
 * ProvideRouteResolver.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.crashconfig.CrashReportingConfig;
import app.crashreporting.Logger;

public final class ProvideSessionStore implements Factory<Logger> {
  private final AppModule component;

  /**
   * Resolved on each get, not at construction, so the config is whatever the provider returns at
   * call time.
   */
  private final Provider<CrashReportingConfig> sourceProvider;

  public ProvideSessionStore(AppModule component,
      Provider<CrashReportingConfig> sourceProvider) {
    this.component = component;
    this.sourceProvider = sourceProvider;
  }

  public static ProvideSessionStore create(AppModule component,
      Provider<CrashReportingConfig> sourceProvider) {
    return new ProvideSessionStore(component, sourceProvider);
  }

  /**
   * The config is handed over unchanged and the result passes through Preconditions.e.
   */
  public static Logger provideSessionStore(AppModule component,
      CrashReportingConfig crashReportingConfig) {
    return Preconditions.checkNotNullFromProvides(component.provideCrashTracker(crashReportingConfig));
  }

  @Override
  public Logger get() {
    // No result is cached here.
    return provideSessionStore(component, sourceProvider.get());
  }
}
