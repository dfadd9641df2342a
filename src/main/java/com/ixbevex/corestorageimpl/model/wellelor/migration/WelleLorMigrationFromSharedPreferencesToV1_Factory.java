/*
 * Supplies WelleLorMigrationFromSharedPreferencesToV1 to Dagger by pulling a Context and a
 * CrashTracker from the two providers and passing them, in that order, to the migration
 * constructor through newInstance.
 */
package com.ixbevex.corestorageimpl.model.wellelor.migration;

import android.content.Context;

import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelleLorMigrationFromSharedPreferencesToV1_Factory implements Factory<WelleLorMigrationFromSharedPreferencesToV1> {
  private final Provider<Context> contextProvider;

  private final Provider<CrashTracker> crashTrackerProvider;

  public WelleLorMigrationFromSharedPreferencesToV1_Factory(Provider<Context> contextProvider,
      Provider<CrashTracker> crashTrackerProvider) {
    this.contextProvider = contextProvider;
    this.crashTrackerProvider = crashTrackerProvider;
  }

  @Override
  public WelleLorMigrationFromSharedPreferencesToV1 get() {
    // Both providers are resolved at each get() rather than when the factory is built, so a new
    // migration is created per call and its dependencies are fetched only when needed.
    return newInstance(contextProvider.get(), crashTrackerProvider.get());
  }

  public static WelleLorMigrationFromSharedPreferencesToV1_Factory create(
      Provider<Context> contextProvider, Provider<CrashTracker> crashTrackerProvider) {
    return new WelleLorMigrationFromSharedPreferencesToV1_Factory(contextProvider, crashTrackerProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold a Context and a
   * CrashTracker.
   */
  public static WelleLorMigrationFromSharedPreferencesToV1 newInstance(Context context,
      CrashTracker crashTracker) {
    return new WelleLorMigrationFromSharedPreferencesToV1(context, crashTracker);
  }
}
