/*
 * Supplies an AppStateInfo by asking the stored AppModule for it each time get() is called, with
 * no caching in this factory, and rejects a null result.
 */
package com.ixbevex.toyou.android.di;

import com.ixbevex.coreentity.entity.appinfo.AppStateInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_AppStateInfo$app_prodGoogleReleaseFactory implements Factory<AppStateInfo> {
  private final AppModule module;

  public AppModule_AppStateInfo$app_prodGoogleReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppStateInfo get() {
    return appStateInfo$app_prodGoogleRelease(module);
  }

  public static AppModule_AppStateInfo$app_prodGoogleReleaseFactory create(AppModule module) {
    return new AppModule_AppStateInfo$app_prodGoogleReleaseFactory(module);
  }

  /**
   * Static so code already holding a module can get the value without a factory;
   * checkNotNullFromProvides throws NullPointerException if the module method returns null.
   */
  public static AppStateInfo appStateInfo$app_prodGoogleRelease(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.appStateInfo$app_prodGoogleRelease());
  }
}
