/*
 * Exposes the Cicerone Router binding. get() forwards to the argument-free
 * AppModule.provideRouter$app_prodGoogleRelease and null-checks the result.
 */
package com.ixbevex.toyou.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.Router;

public final class AppModule_ProvideRouter$app_prodGoogleReleaseFactory implements Factory<Router> {
  private final AppModule module;

  public AppModule_ProvideRouter$app_prodGoogleReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    // The module method runs on every get(); this factory adds no caching.
    return provideRouter$app_prodGoogleRelease(module);
  }

  public static AppModule_ProvideRouter$app_prodGoogleReleaseFactory create(AppModule module) {
    return new AppModule_ProvideRouter$app_prodGoogleReleaseFactory(module);
  }

  /**
   * Static, so callers holding an AppModule can fetch the Router without constructing a factory.
   */
  public static Router provideRouter$app_prodGoogleRelease(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouter$app_prodGoogleRelease());
  }
}
