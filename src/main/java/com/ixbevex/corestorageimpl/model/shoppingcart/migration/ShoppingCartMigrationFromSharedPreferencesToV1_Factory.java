/*
 * Builds ShoppingCartMigrationFromSharedPreferencesToV1 objects from a Context and a CrashTracker,
 * each taken from its own provider. create and the constructor store the two providers. get()
 * calls both providers, Context first, and passes the results to newInstance, which invokes the
 * constructor. The dependencies match those of the save-media list migration factory.
 */
package com.ixbevex.corestorageimpl.model.shoppingcart.migration;

import android.content.Context;

import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartMigrationFromSharedPreferencesToV1_Factory implements Factory<ShoppingCartMigrationFromSharedPreferencesToV1> {
  private final Provider<Context> contextProvider;

  private final Provider<CrashTracker> crashTrackerProvider;

  public ShoppingCartMigrationFromSharedPreferencesToV1_Factory(Provider<Context> contextProvider,
      Provider<CrashTracker> crashTrackerProvider) {
    this.contextProvider = contextProvider;
    this.crashTrackerProvider = crashTrackerProvider;
  }

  @Override
  public ShoppingCartMigrationFromSharedPreferencesToV1 get() {
    return newInstance(contextProvider.get(), crashTrackerProvider.get());
  }

  public static ShoppingCartMigrationFromSharedPreferencesToV1_Factory create(
      Provider<Context> contextProvider, Provider<CrashTracker> crashTrackerProvider) {
    return new ShoppingCartMigrationFromSharedPreferencesToV1_Factory(contextProvider, crashTrackerProvider);
  }

  /**
   * Lets callers build the migration directly from values they already hold, bypassing the
   * providers.
   */
  public static ShoppingCartMigrationFromSharedPreferencesToV1 newInstance(Context context,
      CrashTracker crashTracker) {
    return new ShoppingCartMigrationFromSharedPreferencesToV1(context, crashTracker);
  }
}
