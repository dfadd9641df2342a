/*
 * Builds UserAgentInterceptor objects for Dagger from a ContextHolder and an AppInfoDataSource.
 * The providers stay unresolved until get, which reads the context holder first and then the app
 * info source. It passes both to newInstance and on to the constructor.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors;

import com.ixbevex.core.model.data.system.ContextHolder;
import com.ixbevex.coreimpl.model.data.system.AppInfoDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAgentInterceptor_Factory implements Factory<UserAgentInterceptor> {
  private final Provider<ContextHolder> contextHolderProvider;

  private final Provider<AppInfoDataSource> appInfoDataSourceProvider;

  public UserAgentInterceptor_Factory(Provider<ContextHolder> contextHolderProvider,
      Provider<AppInfoDataSource> appInfoDataSourceProvider) {
    this.contextHolderProvider = contextHolderProvider;
    this.appInfoDataSourceProvider = appInfoDataSourceProvider;
  }

  /**
   * A new interceptor is made per call. Its two dependencies are whatever the providers return at
   * that moment, shared or not.
   */
  @Override
  public UserAgentInterceptor get() {
    return newInstance(contextHolderProvider.get(), appInfoDataSourceProvider.get());
  }

  public static UserAgentInterceptor_Factory create(
      Provider<ContextHolder> contextHolderProvider,
      Provider<AppInfoDataSource> appInfoDataSourceProvider) {
    return new UserAgentInterceptor_Factory(contextHolderProvider, appInfoDataSourceProvider);
  }

  public static UserAgentInterceptor newInstance(ContextHolder contextHolder,
      AppInfoDataSource appInfoDataSource) {
    return new UserAgentInterceptor(contextHolder, appInfoDataSource);
  }
}
