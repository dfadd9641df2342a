/*
 * Supplies a Set of Moshi JsonAdapter.Factory objects from CoreModule's
 * provideMoshiAdapterFactories, which takes no arguments. Each get calls the module again through
 * the static provide method.
 */
package com.ixbevex.coreimpl.di;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class CoreModule_ProvideMoshiAdapterFactoriesFactory implements Factory<Set<JsonAdapter.Factory>> {
  private final CoreModule module;

  public CoreModule_ProvideMoshiAdapterFactoriesFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Set<JsonAdapter.Factory> get() {
    return provideMoshiAdapterFactories(module);
  }

  public static CoreModule_ProvideMoshiAdapterFactoriesFactory create(CoreModule module) {
    return new CoreModule_ProvideMoshiAdapterFactoriesFactory(module);
  }

  public static Set<JsonAdapter.Factory> provideMoshiAdapterFactories(CoreModule instance) {
    // The null check guards the set itself, so an empty set passes through but a null set throws.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshiAdapterFactories());
  }
}
