/*
 * Supplies a String authority computed by AppModule from an Android Context: get() fetches the
 * Context, calls the module and returns the string only if it is non-null.
 */
package com.ixbevex.toyou.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Bound as a plain String, so the value is told apart from other String bindings only by whatever
 * qualifier the module declares.
 */
public final class AppModule_ProvideFileProviderAuthority$app_prodGoogleReleaseFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideFileProviderAuthority$app_prodGoogleReleaseFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideFileProviderAuthority$app_prodGoogleRelease(module, contextProvider.get());
  }

  public static AppModule_ProvideFileProviderAuthority$app_prodGoogleReleaseFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideFileProviderAuthority$app_prodGoogleReleaseFactory(module, contextProvider);
  }

  public static String provideFileProviderAuthority$app_prodGoogleRelease(AppModule instance,
      Context context) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException, so
    // get() never returns a null authority.
    return Preconditions.checkNotNullFromProvides(instance.provideFileProviderAuthority$app_prodGoogleRelease(context));
  }
}
