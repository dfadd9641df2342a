/*
 * Constructs RecentWelleLorItemsFromSharedPreferencesToV1 from an Android Context and a
 * CrashTracker, each reached through its own provider. Neither dependency is fetched when the
 * factory is built; get() resolves both per call, Context first, then CrashTracker, and hands them
 * to newInstance.
 */
package com.ixbevex.corestorageimpl.model.recentoperationareaids.migration;

import android.content.Context;

import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentWelleLorItemsFromSharedPreferencesToV1_Factory implements Factory<RecentWelleLorItemsFromSharedPreferencesToV1> {
  private final Provider<Context> contextProvider;

  private final Provider<CrashTracker> crashTrackerProvider;

  public RecentWelleLorItemsFromSharedPreferencesToV1_Factory(Provider<Context> contextProvider,
      Provider<CrashTracker> crashTrackerProvider) {
    this.contextProvider = contextProvider;
    this.crashTrackerProvider = crashTrackerProvider;
  }

  @Override
  public RecentWelleLorItemsFromSharedPreferencesToV1 get() {
    // Both providers are queried on every call, so a new object is built each time and sharing of
    // its dependencies depends on their scoping.
    return newInstance(contextProvider.get(), crashTrackerProvider.get());
  }

  public static RecentWelleLorItemsFromSharedPreferencesToV1_Factory create(
      Provider<Context> contextProvider, Provider<CrashTracker> crashTrackerProvider) {
    return new RecentWelleLorItemsFromSharedPreferencesToV1_Factory(contextProvider, crashTrackerProvider);
  }

  /**
   * Direct construction for callers already holding both dependencies; parameter order matches
   * get().
   */
  public static RecentWelleLorItemsFromSharedPreferencesToV1 newInstance(Context context,
      CrashTracker crashTracker) {
    return new RecentWelleLorItemsFromSharedPreferencesToV1(context, crashTracker);
  }
}
