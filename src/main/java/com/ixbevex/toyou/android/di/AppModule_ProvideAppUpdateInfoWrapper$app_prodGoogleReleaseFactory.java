/*
 * Produces an AppUpdateInfoWrapper by calling AppModule's provider method on every get(); create()
 * and the static method give two ways in, and both end in the same module call with a null check.
 */
package com.ixbevex.toyou.android.di;

import com.ixbevex.toyou.android.model.appupdate.AppUpdateInfoWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppUpdateInfoWrapper$app_prodGoogleReleaseFactory implements Factory<AppUpdateInfoWrapper> {
  private final AppModule module;

  public AppModule_ProvideAppUpdateInfoWrapper$app_prodGoogleReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppUpdateInfoWrapper get() {
    return provideAppUpdateInfoWrapper$app_prodGoogleRelease(module);
  }

  public static AppModule_ProvideAppUpdateInfoWrapper$app_prodGoogleReleaseFactory create(
      AppModule module) {
    return new AppModule_ProvideAppUpdateInfoWrapper$app_prodGoogleReleaseFactory(module);
  }

  public static AppUpdateInfoWrapper provideAppUpdateInfoWrapper$app_prodGoogleRelease(
      AppModule instance) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException, so
    // callers of get() either receive a non-null wrapper or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateInfoWrapper$app_prodGoogleRelease());
  }
}
