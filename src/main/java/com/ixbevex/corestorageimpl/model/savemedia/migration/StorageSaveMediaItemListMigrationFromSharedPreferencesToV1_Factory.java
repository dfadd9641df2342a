/*
 * Builds StorageSaveMediaItemListMigrationFromSharedPreferencesToV1 objects for Dagger from a
 * Context provider and a CrashTracker provider. create and the constructor only store the two
 * providers. Each get() call pulls one value from each provider and passes them to newInstance,
 * which calls the migration's constructor.
 */
package com.ixbevex.corestorageimpl.model.savemedia.migration;

import android.content.Context;

import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageSaveMediaItemListMigrationFromSharedPreferencesToV1_Factory implements Factory<StorageSaveMediaItemListMigrationFromSharedPreferencesToV1> {
  private final Provider<Context> contextProvider;

  private final Provider<CrashTracker> crashTrackerProvider;

  public StorageSaveMediaItemListMigrationFromSharedPreferencesToV1_Factory(
      Provider<Context> contextProvider, Provider<CrashTracker> crashTrackerProvider) {
    this.contextProvider = contextProvider;
    this.crashTrackerProvider = crashTrackerProvider;
  }

  /**
   * Both providers are queried on every call. Whether a new migration shares its Context or
   * CrashTracker with earlier ones therefore depends on how those providers scope their values.
   */
  @Override
  public StorageSaveMediaItemListMigrationFromSharedPreferencesToV1 get() {
    return newInstance(contextProvider.get(), crashTrackerProvider.get());
  }

  public static StorageSaveMediaItemListMigrationFromSharedPreferencesToV1_Factory create(
      Provider<Context> contextProvider, Provider<CrashTracker> crashTrackerProvider) {
    return new StorageSaveMediaItemListMigrationFromSharedPreferencesToV1_Factory(contextProvider, crashTrackerProvider);
  }

  public static StorageSaveMediaItemListMigrationFromSharedPreferencesToV1 newInstance(
      Context context, CrashTracker crashTracker) {
    return new StorageSaveMediaItemListMigrationFromSharedPreferencesToV1(context, crashTracker);
  }
}
