/*
 * Creates the Moshi binding from a set of JsonAdapter.Factory instances passed to
 * AppModule.provideMoshi. get() resolves the set, and the static method null-checks what the
 * module returns.
 */
package com.ixbevex.toyou.android.di;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class AppModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final AppModule module;

  /**
   * The whole set is fetched in one call. An empty set is passed on as is, and how the factories
   * are applied is up to provideMoshi.
   */
  private final Provider<Set<JsonAdapter.Factory>> factoriesProvider;

  public AppModule_ProvideMoshiFactory(AppModule module,
      Provider<Set<JsonAdapter.Factory>> factoriesProvider) {
    this.module = module;
    this.factoriesProvider = factoriesProvider;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module, factoriesProvider.get());
  }

  public static AppModule_ProvideMoshiFactory create(AppModule module,
      Provider<Set<JsonAdapter.Factory>> factoriesProvider) {
    return new AppModule_ProvideMoshiFactory(module, factoriesProvider);
  }

  public static Moshi provideMoshi(AppModule instance, Set<JsonAdapter.Factory> factories) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi(factories));
  }
}
