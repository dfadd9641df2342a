/*
 * Supplies a ServicesCrashTrackerSource from a no-argument AppModule method. The static method
 * null-checks what the module returns, and get() delegates to it on every call without caching.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import crashtracking.ServicesCrashTrackerSource;

public final class CrashTrackerSourceProviderFactory implements Factory {
  private final AppModule module;

  public CrashTrackerSourceProviderFactory(AppModule module) {
    this.module = module;
  }

  public static CrashTrackerSourceProviderFactory create(AppModule module) {
    return new CrashTrackerSourceProviderFactory(module);
  }

  public static ServicesCrashTrackerSource provideCrashTrackerSource(AppModule instance) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideServicesCrashTrackerSource());
  }

  @Override
  public ServicesCrashTrackerSource get() {
    return provideCrashTrackerSource(module);
  }
}
