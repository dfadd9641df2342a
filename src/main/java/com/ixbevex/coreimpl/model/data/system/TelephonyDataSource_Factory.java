/*
 * Gives Dagger TelephonyDataSource instances built from one ContextHolder provider. create() only
 * wraps that provider, while get() resolves it each time and passes it to newInstance(), so every
 * call returns a fresh data source.
 */
package com.ixbevex.coreimpl.model.data.system;

import com.ixbevex.core.model.data.system.ContextHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelephonyDataSource_Factory implements Factory<TelephonyDataSource> {
  private final Provider<ContextHolder> contextHolderProvider;

  public TelephonyDataSource_Factory(Provider<ContextHolder> contextHolderProvider) {
    this.contextHolderProvider = contextHolderProvider;
  }

  @Override
  public TelephonyDataSource get() {
    return newInstance(contextHolderProvider.get());
  }

  public static TelephonyDataSource_Factory create(Provider<ContextHolder> contextHolderProvider) {
    return new TelephonyDataSource_Factory(contextHolderProvider);
  }

  public static TelephonyDataSource newInstance(ContextHolder contextHolder) {
    return new TelephonyDataSource(contextHolder);
  }
}
