package com.ixbevex.toyou.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Google geo API base URL that the module was built with.
 */
public final class AppModule_ProvideGoogleGeoApiUrl$app_prodGoogleReleaseFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideGoogleGeoApiUrl$app_prodGoogleReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideGoogleGeoApiUrl$app_prodGoogleRelease(module);
  }

  public static AppModule_ProvideGoogleGeoApiUrl$app_prodGoogleReleaseFactory create(
      AppModule module) {
    return new AppModule_ProvideGoogleGeoApiUrl$app_prodGoogleReleaseFactory(module);
  }

  public static String provideGoogleGeoApiUrl$app_prodGoogleRelease(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleGeoApiUrl$app_prodGoogleRelease());
  }
}
