/*
 * Builds a BadgeCounter from an Android Context: each get() first pulls a Context from the
 * injected provider, then hands it to AppModule's provider method and null-checks the result.
 */
package com.ixbevex.toyou.android.di;

import android.content.Context;

import com.ixbevex.badgecounter.BadgeCounter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBadgeCounterFactory implements Factory<BadgeCounter> {
  private final AppModule module;

  /**
   * Resolved lazily: the Context is fetched from this provider inside each get(), not when the
   * factory is built.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideBadgeCounterFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BadgeCounter get() {
    // Each call asks contextProvider again and calls the module again, so two get() calls may
    // yield different BadgeCounter objects unless the module or provider returns shared ones.
    return provideBadgeCounter(module, contextProvider.get());
  }

  public static AppModule_ProvideBadgeCounterFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideBadgeCounterFactory(module, contextProvider);
  }

  public static BadgeCounter provideBadgeCounter(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBadgeCounter(context));
  }
}
