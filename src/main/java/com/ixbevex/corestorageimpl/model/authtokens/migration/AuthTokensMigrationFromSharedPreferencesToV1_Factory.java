/*
 * Creates the auth-tokens migration from shared preferences, giving it a Context and a
 * CrashTracker taken from two providers. The providers are stored at construction and are asked
 * only when get() runs, so each get() yields a separate migration object.
 */
package com.ixbevex.corestorageimpl.model.authtokens.migration;

import android.content.Context;

import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthTokensMigrationFromSharedPreferencesToV1_Factory implements Factory<AuthTokensMigrationFromSharedPreferencesToV1> {
  private final Provider<Context> contextProvider;

  private final Provider<CrashTracker> crashTrackerProvider;

  public AuthTokensMigrationFromSharedPreferencesToV1_Factory(Provider<Context> contextProvider,
      Provider<CrashTracker> crashTrackerProvider) {
    this.contextProvider = contextProvider;
    this.crashTrackerProvider = crashTrackerProvider;
  }

  @Override
  public AuthTokensMigrationFromSharedPreferencesToV1 get() {
    // Context is requested before CrashTracker, so a failing context provider means the crash
    // tracker provider is never asked.
    return newInstance(contextProvider.get(), crashTrackerProvider.get());
  }

  public static AuthTokensMigrationFromSharedPreferencesToV1_Factory create(
      Provider<Context> contextProvider, Provider<CrashTracker> crashTrackerProvider) {
    return new AuthTokensMigrationFromSharedPreferencesToV1_Factory(contextProvider, crashTrackerProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and need no factory or providers.
   */
  public static AuthTokensMigrationFromSharedPreferencesToV1 newInstance(Context context,
      CrashTracker crashTracker) {
    return new AuthTokensMigrationFromSharedPreferencesToV1(context, crashTracker);
  }
}
