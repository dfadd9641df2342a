/*
 * Builds LocaleInterceptor objects for Dagger from a LocaleManager and a WelleLorStorage. The
 * constructor or create stores the two providers, and they are read only in get. get forwards the
 * results in that order to newInstance and from there to the LocaleInterceptor constructor.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.corestorage.model.wellelor.WelleLorStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleInterceptor_Factory implements Factory<LocaleInterceptor> {
  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<WelleLorStorage> welleLorStorageProvider;

  public LocaleInterceptor_Factory(Provider<LocaleManager> localeManagerProvider,
      Provider<WelleLorStorage> welleLorStorageProvider) {
    this.localeManagerProvider = localeManagerProvider;
    this.welleLorStorageProvider = welleLorStorageProvider;
  }

  /**
   * Both providers are queried on every call, the locale manager before the storage, and a new
   * interceptor is returned each time.
   */
  @Override
  public LocaleInterceptor get() {
    return newInstance(localeManagerProvider.get(), welleLorStorageProvider.get());
  }

  public static LocaleInterceptor_Factory create(Provider<LocaleManager> localeManagerProvider,
      Provider<WelleLorStorage> welleLorStorageProvider) {
    return new LocaleInterceptor_Factory(localeManagerProvider, welleLorStorageProvider);
  }

  public static LocaleInterceptor newInstance(LocaleManager localeManager,
      WelleLorStorage welleLorStorage) {
    return new LocaleInterceptor(localeManager, welleLorStorage);
  }
}
