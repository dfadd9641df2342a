/*
 * Provides the chat Logger from the chatsdk library, built by AppModule around a CrashTracker;
 * get() pulls the tracker, delegates to the module and rejects a null result.
 */
package com.ixbevex.toyou.android.di;

import chatsdk.log.Logger;

import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideChatLogger$app_prodGoogleReleaseFactory implements Factory<Logger> {
  private final AppModule module;

  /**
   * The CrashTracker is resolved only inside get(), not when the factory is constructed.
   */
  private final Provider<CrashTracker> crashTrackerProvider;

  public AppModule_ProvideChatLogger$app_prodGoogleReleaseFactory(AppModule module,
      Provider<CrashTracker> crashTrackerProvider) {
    this.module = module;
    this.crashTrackerProvider = crashTrackerProvider;
  }

  @Override
  public Logger get() {
    // Each call asks crashTrackerProvider and the module again, so nothing here keeps one Logger
    // alive between calls.
    return provideChatLogger$app_prodGoogleRelease(module, crashTrackerProvider.get());
  }

  public static AppModule_ProvideChatLogger$app_prodGoogleReleaseFactory create(AppModule module,
      Provider<CrashTracker> crashTrackerProvider) {
    return new AppModule_ProvideChatLogger$app_prodGoogleReleaseFactory(module, crashTrackerProvider);
  }

  public static Logger provideChatLogger$app_prodGoogleRelease(AppModule instance,
      CrashTracker crashTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatLogger$app_prodGoogleRelease(crashTracker));
  }
}
