/*
 * Exposes the Cicerone NavigatorHolder binding. get() forwards to
 * AppModule.provideNavigatorHolder$app_prodGoogleRelease, which takes no arguments, and
 * null-checks its result.
 */
package com.ixbevex.toyou.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.NavigatorHolder;

public final class AppModule_ProvideNavigatorHolder$app_prodGoogleReleaseFactory implements Factory<NavigatorHolder> {
  private final AppModule module;

  public AppModule_ProvideNavigatorHolder$app_prodGoogleReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NavigatorHolder get() {
    // Nothing is cached here. Whether callers share one NavigatorHolder depends on the module
    // method returning the same object on each call.
    return provideNavigatorHolder$app_prodGoogleRelease(module);
  }

  public static AppModule_ProvideNavigatorHolder$app_prodGoogleReleaseFactory create(
      AppModule module) {
    return new AppModule_ProvideNavigatorHolder$app_prodGoogleReleaseFactory(module);
  }

  public static NavigatorHolder provideNavigatorHolder$app_prodGoogleRelease(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigatorHolder$app_prodGoogleRelease());
  }
}
