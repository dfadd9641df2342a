/*
 * Gives Dagger AppInfoDataSource instances built from a single ContextHolder provider. create()
 * only wraps that provider, and get() resolves it on each call and passes the result to
 * newInstance(), so every call yields a new data source.
 */
package com.ixbevex.coreimpl.model.data.system;

import com.ixbevex.core.model.data.system.ContextHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInfoDataSource_Factory implements Factory<AppInfoDataSource> {
  private final Provider<ContextHolder> contextHolderProvider;

  public AppInfoDataSource_Factory(Provider<ContextHolder> contextHolderProvider) {
    this.contextHolderProvider = contextHolderProvider;
  }

  @Override
  public AppInfoDataSource get() {
    return newInstance(contextHolderProvider.get());
  }

  public static AppInfoDataSource_Factory create(Provider<ContextHolder> contextHolderProvider) {
    return new AppInfoDataSource_Factory(contextHolderProvider);
  }

  public static AppInfoDataSource newInstance(ContextHolder contextHolder) {
    return new AppInfoDataSource(contextHolder);
  }
}
