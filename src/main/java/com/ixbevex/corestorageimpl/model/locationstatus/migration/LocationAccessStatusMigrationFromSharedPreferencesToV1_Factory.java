/*
 * Dagger factory for LocationAccessStatusMigrationFromSharedPreferencesToV1, whose only dependency
 * is an Android Context; unlike the guest-mode address and WelleLor migration factories, it takes
 * no CrashTracker.
 */
package com.ixbevex.corestorageimpl.model.locationstatus.migration;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationAccessStatusMigrationFromSharedPreferencesToV1_Factory implements Factory<LocationAccessStatusMigrationFromSharedPreferencesToV1> {
  private final Provider<Context> contextProvider;

  public LocationAccessStatusMigrationFromSharedPreferencesToV1_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationAccessStatusMigrationFromSharedPreferencesToV1 get() {
    // Reads the Context from the provider on each call and builds a new migration; nothing is
    // cached in this factory.
    return newInstance(contextProvider.get());
  }

  public static LocationAccessStatusMigrationFromSharedPreferencesToV1_Factory create(
      Provider<Context> contextProvider) {
    return new LocationAccessStatusMigrationFromSharedPreferencesToV1_Factory(contextProvider);
  }

  /**
   * Builds the migration directly for callers that already hold a Context.
   */
  public static LocationAccessStatusMigrationFromSharedPreferencesToV1 newInstance(
      Context context) {
    return new LocationAccessStatusMigrationFromSharedPreferencesToV1(context);
  }
}
