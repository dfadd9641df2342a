/*
 * Creates CheckoutErrorInterceptor objects for Dagger, each holding the Moshi instance the
 * provider returns when get is called. newInstance takes a Moshi directly, for construction
 * without a provider.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutErrorInterceptor_Factory implements Factory<CheckoutErrorInterceptor> {
  private final Provider<Moshi> moshiProvider;

  public CheckoutErrorInterceptor_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  /**
   * Each call yields a distinct interceptor.
   */
  @Override
  public CheckoutErrorInterceptor get() {
    return newInstance(moshiProvider.get());
  }

  public static CheckoutErrorInterceptor_Factory create(Provider<Moshi> moshiProvider) {
    return new CheckoutErrorInterceptor_Factory(moshiProvider);
  }

  public static CheckoutErrorInterceptor newInstance(Moshi moshi) {
    return new CheckoutErrorInterceptor(moshi);
  }
}
