/*
 * Builds UserTaskParserImpl objects: get() takes a Moshi from the stored provider and passes it to
 * newInstance, which calls the constructor, so each call gives a new parser.
 */
package com.ixbevex.coreimpl.model.utils;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserTaskParserImpl_Factory implements Factory<UserTaskParserImpl> {
  private final Provider<Moshi> moshiProvider;

  public UserTaskParserImpl_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public UserTaskParserImpl get() {
    return newInstance(moshiProvider.get());
  }

  public static UserTaskParserImpl_Factory create(Provider<Moshi> moshiProvider) {
    return new UserTaskParserImpl_Factory(moshiProvider);
  }

  /**
   * Usable directly when a Moshi is already at hand, without a provider.
   */
  public static UserTaskParserImpl newInstance(Moshi moshi) {
    return new UserTaskParserImpl(moshi);
  }
}
