/*
 * Supplies a CrashTracker from AppModule, which needs no other dependencies. Each get() calls the
 * module method again through the static helper, which throws NullPointerException if that method
 * returns null; the factory caches nothing.
 */
package com.ixbevex.toyou.android.di;

import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesCrashTracker$app_prodGoogleReleaseFactory implements Factory<CrashTracker> {
  private final AppModule module;

  public AppModule_ProvidesCrashTracker$app_prodGoogleReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CrashTracker get() {
    return providesCrashTracker$app_prodGoogleRelease(module);
  }

  public static AppModule_ProvidesCrashTracker$app_prodGoogleReleaseFactory create(
      AppModule module) {
    return new AppModule_ProvidesCrashTracker$app_prodGoogleReleaseFactory(module);
  }

  public static CrashTracker providesCrashTracker$app_prodGoogleRelease(AppModule instance) {
    // Callers holding the module can use this directly; the null check is the same one get()
    // relies on.
    return Preconditions.checkNotNullFromProvides(instance.providesCrashTracker$app_prodGoogleRelease());
  }
}
