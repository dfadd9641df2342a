/*
 * Constructs PreferencesMigrationFromSharedPreferencesToV2 from two dependencies, an Android
 * Context and a CrashTracker, each held behind its own provider. get() resolves both providers on
 * every call, Context first and then CrashTracker, and forwards them to newInstance; nothing is
 * fetched when the factory is created.
 */
package com.ixbevex.corestorageimpl.model.preferences.migration;

import android.content.Context;

import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesMigrationFromSharedPreferencesToV2_Factory implements Factory<PreferencesMigrationFromSharedPreferencesToV2> {
  private final Provider<Context> contextProvider;

  private final Provider<CrashTracker> crashTrackerProvider;

  public PreferencesMigrationFromSharedPreferencesToV2_Factory(
      Provider<Context> contextProvider, Provider<CrashTracker> crashTrackerProvider) {
    this.contextProvider = contextProvider;
    this.crashTrackerProvider = crashTrackerProvider;
  }

  @Override
  public PreferencesMigrationFromSharedPreferencesToV2 get() {
    // Argument order here must match the newInstance signature, Context then CrashTracker; both
    // are resolved fresh per call, so scoping is decided by the providers.
    return newInstance(contextProvider.get(), crashTrackerProvider.get());
  }

  public static PreferencesMigrationFromSharedPreferencesToV2_Factory create(
      Provider<Context> contextProvider, Provider<CrashTracker> crashTrackerProvider) {
    return new PreferencesMigrationFromSharedPreferencesToV2_Factory(contextProvider, crashTrackerProvider);
  }

  /**
   * Direct construction path for callers already holding both dependencies, bypassing the
   * providers.
   */
  public static PreferencesMigrationFromSharedPreferencesToV2 newInstance(Context context,
      CrashTracker crashTracker) {
    return new PreferencesMigrationFromSharedPreferencesToV2(context, crashTracker);
  }
}
