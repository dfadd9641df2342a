/*
 * Exposes the HostRouter binding. The module method takes no dependencies, so get() just forwards
 * to AppModule.provideHostRouter$app_prodGoogleRelease and null-checks the result.
 */
package com.ixbevex.toyou.android.di;

import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideHostRouter$app_prodGoogleReleaseFactory implements Factory<HostRouter> {
  private final AppModule module;

  public AppModule_ProvideHostRouter$app_prodGoogleReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HostRouter get() {
    // The module method runs on every get(). Whether the same HostRouter comes back each time
    // depends on that method.
    return provideHostRouter$app_prodGoogleRelease(module);
  }

  public static AppModule_ProvideHostRouter$app_prodGoogleReleaseFactory create(AppModule module) {
    return new AppModule_ProvideHostRouter$app_prodGoogleReleaseFactory(module);
  }

  public static HostRouter provideHostRouter$app_prodGoogleRelease(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHostRouter$app_prodGoogleRelease());
  }
}
