/*
 * Builds StompMessageParser objects from a Moshi: each get() asks the provider for a Moshi and
 * passes it through newInstance to the constructor, producing a new parser.
 */
package com.ixbevex.corestompimpl;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StompMessageParser_Factory implements Factory<StompMessageParser> {
  private final Provider<Moshi> moshiProvider;

  public StompMessageParser_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public StompMessageParser get() {
    return newInstance(moshiProvider.get());
  }

  /**
   * Each call makes a new factory around the given provider; factories are not shared.
   */
  public static StompMessageParser_Factory create(Provider<Moshi> moshiProvider) {
    return new StompMessageParser_Factory(moshiProvider);
  }

  public static StompMessageParser newInstance(Moshi moshi) {
    return new StompMessageParser(moshi);
  }
}
