/*
 * Dagger factory that builds a NetworkConnectionHelper from a ContextHolder supplied through a
 * Provider. get() asks that provider again on each call and passes the result to newInstance(), so
 * every call makes a new helper. Callers that already hold a ContextHolder can call newInstance()
 * directly and skip the provider.
 */
package com.ixbevex.toyou.android.utils;

import com.ixbevex.core.model.data.system.ContextHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} to create instances of {@link NetworkConnectionHelper}.
 */
@SuppressWarnings({
    "Guava",
    "nullness"
})
public final class NetworkConnectionHelper_Factory implements Factory<NetworkConnectionHelper> {
  private final Provider<ContextHolder> contextHolderProvider;

  public NetworkConnectionHelper_Factory(Provider<ContextHolder> contextHolderProvider) {
    this.contextHolderProvider = contextHolderProvider;
  }

  @Override
  public NetworkConnectionHelper get() {
    return newInstance(contextHolderProvider.get());
  }

  public static NetworkConnectionHelper_Factory create(
      Provider<ContextHolder> contextHolderProvider) {
    return new NetworkConnectionHelper_Factory(contextHolderProvider);
  }

  public static NetworkConnectionHelper newInstance(ContextHolder contextHolder) {
    return new NetworkConnectionHelper(contextHolder);
  }
}
