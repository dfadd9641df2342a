/*
 * Supplies GuestModeAddressMigrationFromSharedPreferencesToV1 to Dagger: get() takes a Context and
 * a CrashTracker from the two providers and passes them to newInstance, which calls the
 * constructor directly.
 */
package com.ixbevex.corestorageimpl.model.guestmodeaddress.migration;

import android.content.Context;

import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestModeAddressMigrationFromSharedPreferencesToV1_Factory implements Factory<GuestModeAddressMigrationFromSharedPreferencesToV1> {
  private final Provider<Context> contextProvider;

  private final Provider<CrashTracker> crashTrackerProvider;

  public GuestModeAddressMigrationFromSharedPreferencesToV1_Factory(Provider<Context> contextProvider,
      Provider<CrashTracker> crashTrackerProvider) {
    this.contextProvider = contextProvider;
    this.crashTrackerProvider = crashTrackerProvider;
  }

  @Override
  public GuestModeAddressMigrationFromSharedPreferencesToV1 get() {
    // Both providers are queried on every call, context first, and nothing is cached, so each
    // get() returns a new migration object.
    return newInstance(contextProvider.get(), crashTrackerProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is resolved until get() runs.
   */
  public static GuestModeAddressMigrationFromSharedPreferencesToV1_Factory create(
      Provider<Context> contextProvider, Provider<CrashTracker> crashTrackerProvider) {
    return new GuestModeAddressMigrationFromSharedPreferencesToV1_Factory(contextProvider, crashTrackerProvider);
  }

  /**
   * Builds the migration without providers, for callers that already hold both values.
   */
  public static GuestModeAddressMigrationFromSharedPreferencesToV1 newInstance(Context context,
      CrashTracker crashTracker) {
    return new GuestModeAddressMigrationFromSharedPreferencesToV1(context, crashTracker);
  }
}
