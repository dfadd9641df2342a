/*
 * Dagger factory exposing ChatModule's Moshi JsonAdapter.Factory; each get() calls
 * provideMoshiAdapterFactories on the stored module with no caching.
 */
package com.ixbevex.toyou.android.di.chat;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideMoshiAdapterFactoriesFactory implements Factory<JsonAdapter.Factory> {
  private final ChatModule module;

  public ChatModule_ProvideMoshiAdapterFactoriesFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public JsonAdapter.Factory get() {
    return provideMoshiAdapterFactories(module);
  }

  public static ChatModule_ProvideMoshiAdapterFactoriesFactory create(ChatModule module) {
    return new ChatModule_ProvideMoshiAdapterFactoriesFactory(module);
  }

  /**
   * A null from the module is rejected with a NullPointerException before it reaches the caller.
   */
  public static JsonAdapter.Factory provideMoshiAdapterFactories(ChatModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoshiAdapterFactories());
  }
}
