/*
 * Builds TokenRefresherImpl objects from an API URL string and a Moshi: get() reads both providers
 * and forwards the values to newInstance, which passes them to the constructor in the same order.
 */
package com.ixbevex.coreimpl.model.utils;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenRefresherImpl_Factory implements Factory<TokenRefresherImpl> {
  private final Provider<String> ixbevexApiUrlProvider;

  private final Provider<Moshi> moshiProvider;

  public TokenRefresherImpl_Factory(Provider<String> ixbevexApiUrlProvider,
      Provider<Moshi> moshiProvider) {
    this.ixbevexApiUrlProvider = ixbevexApiUrlProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public TokenRefresherImpl get() {
    // The URL is read before the Moshi, and both providers are asked again on each call, so every
    // call builds a new refresher from their current values.
    return newInstance(ixbevexApiUrlProvider.get(), moshiProvider.get());
  }

  public static TokenRefresherImpl_Factory create(Provider<String> ixbevexApiUrlProvider,
      Provider<Moshi> moshiProvider) {
    return new TokenRefresherImpl_Factory(ixbevexApiUrlProvider, moshiProvider);
  }

  public static TokenRefresherImpl newInstance(String ixbevexApiUrl, Moshi moshi) {
    return new TokenRefresherImpl(ixbevexApiUrl, moshi);
  }
}
