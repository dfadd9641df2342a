/*
 * Creates ServerErrorInterceptor objects for Dagger from a Moshi provider. get reads the provider
 * each time and hands the Moshi to newInstance, which calls the constructor.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerErrorInterceptor_Factory implements Factory<ServerErrorInterceptor> {
  private final Provider<Moshi> moshiProvider;

  public ServerErrorInterceptor_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  /**
   * Nothing is cached here, so each call returns a new interceptor.
   */
  @Override
  public ServerErrorInterceptor get() {
    return newInstance(moshiProvider.get());
  }

  public static ServerErrorInterceptor_Factory create(Provider<Moshi> moshiProvider) {
    return new ServerErrorInterceptor_Factory(moshiProvider);
  }

  public static ServerErrorInterceptor newInstance(Moshi moshi) {
    return new ServerErrorInterceptor(moshi);
  }
}
