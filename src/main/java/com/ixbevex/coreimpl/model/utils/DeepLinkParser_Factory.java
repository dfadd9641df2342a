/*
 * Builds DeepLinkParser objects: get() asks the stored provider for a Moshi and passes it to
 * newInstance, which calls the constructor.
 */
package com.ixbevex.coreimpl.model.utils;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkParser_Factory implements Factory<DeepLinkParser> {
  private final Provider<Moshi> moshiProvider;

  public DeepLinkParser_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public DeepLinkParser get() {
    // The provider is asked again on every call, and newInstance always uses new, so two calls
    // never share a parser.
    return newInstance(moshiProvider.get());
  }

  public static DeepLinkParser_Factory create(Provider<Moshi> moshiProvider) {
    return new DeepLinkParser_Factory(moshiProvider);
  }

  public static DeepLinkParser newInstance(Moshi moshi) {
    return new DeepLinkParser(moshi);
  }
}
