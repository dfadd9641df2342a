/*
 * Provides RemoteLogger from an AppEnvironment and a CrashTracker via
 * AppModule.provideRemoteLogger$app_prodGoogleRelease. get() pulls the environment first, then the
 * crash tracker, and passes both to the static helper. That helper null-checks the logger the
 * module returns. The factory stores only the module and the two providers.
 */
package com.ixbevex.toyou.android.di;

import com.ixbevex.core.model.utils.RemoteLogger;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRemoteLogger$app_prodGoogleReleaseFactory implements Factory<RemoteLogger> {
  private final AppModule module;

  /**
   * Resolved on each get(), so the logger is built with the environment value the provider gives
   * at that call.
   */
  private final Provider<AppEnvironment> environmentProvider;

  private final Provider<CrashTracker> crashTrackerProvider;

  public AppModule_ProvideRemoteLogger$app_prodGoogleReleaseFactory(AppModule module,
      Provider<AppEnvironment> environmentProvider, Provider<CrashTracker> crashTrackerProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.crashTrackerProvider = crashTrackerProvider;
  }

  @Override
  public RemoteLogger get() {
    return provideRemoteLogger$app_prodGoogleRelease(module, environmentProvider.get(), crashTrackerProvider.get());
  }

  public static AppModule_ProvideRemoteLogger$app_prodGoogleReleaseFactory create(AppModule module,
      Provider<AppEnvironment> environmentProvider, Provider<CrashTracker> crashTrackerProvider) {
    return new AppModule_ProvideRemoteLogger$app_prodGoogleReleaseFactory(module, environmentProvider, crashTrackerProvider);
  }

  public static RemoteLogger provideRemoteLogger$app_prodGoogleRelease(AppModule instance,
      AppEnvironment environment, CrashTracker crashTracker) {
    // A null logger from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteLogger$app_prodGoogleRelease(environment, crashTracker));
  }
}
