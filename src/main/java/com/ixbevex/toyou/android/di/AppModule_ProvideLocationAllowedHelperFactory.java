/*
 * Supplies LocationAllowedHelper by passing the Context from contextProvider to
 * AppModule.provideLocationAllowedHelper. get() delegates to the static method, which throws
 * NullPointerException on a null result.
 */
package com.ixbevex.toyou.android.di;

import android.content.Context;

import com.ixbevex.core.model.utils.LocationAllowedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLocationAllowedHelperFactory implements Factory<LocationAllowedHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideLocationAllowedHelperFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationAllowedHelper get() {
    // The Context is fetched per call and not stored, so the factory holds only the module and
    // provider references.
    return provideLocationAllowedHelper(module, contextProvider.get());
  }

  public static AppModule_ProvideLocationAllowedHelperFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideLocationAllowedHelperFactory(module, contextProvider);
  }

  /**
   * Static, so a caller that already has a module and a Context can get the helper without
   * constructing this factory.
   */
  public static LocationAllowedHelper provideLocationAllowedHelper(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationAllowedHelper(context));
  }
}
