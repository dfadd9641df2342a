/*
 * Dagger factory that builds the shared-preferences-to-V1 user profile migration from a Context
 * and a CrashTracker. Unlike the no-argument factories, each create call makes a new factory
 * holding the two providers. get reads both providers again every time it runs, so each migration
 * receives whatever the providers yield at that moment.
 */
package com.ixbevex.corestorageimpl.model.userprofile.migration;

import android.content.Context;

import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileMigrationFromSharedPreferencesToV1_Factory implements Factory<UserProfileMigrationFromSharedPreferencesToV1> {
  private final Provider<Context> contextProvider;

  private final Provider<CrashTracker> crashTrackerProvider;

  public UserProfileMigrationFromSharedPreferencesToV1_Factory(Provider<Context> contextProvider,
      Provider<CrashTracker> crashTrackerProvider) {
    this.contextProvider = contextProvider;
    this.crashTrackerProvider = crashTrackerProvider;
  }

  @Override
  public UserProfileMigrationFromSharedPreferencesToV1 get() {
    // Context is read before CrashTracker, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), crashTrackerProvider.get());
  }

  public static UserProfileMigrationFromSharedPreferencesToV1_Factory create(
      Provider<Context> contextProvider, Provider<CrashTracker> crashTrackerProvider) {
    return new UserProfileMigrationFromSharedPreferencesToV1_Factory(contextProvider, crashTrackerProvider);
  }

  public static UserProfileMigrationFromSharedPreferencesToV1 newInstance(Context context,
      CrashTracker crashTracker) {
    return new UserProfileMigrationFromSharedPreferencesToV1(context, crashTracker);
  }
}
