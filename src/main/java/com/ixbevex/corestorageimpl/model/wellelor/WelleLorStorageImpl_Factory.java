package com.ixbevex.corestorageimpl.model.wellelor;

import com.ixbevex.coreentity.entity.locale.WelleLor;
import com.ixbevex.coreentity.entity.locale.RecentWelleLorIds;
import com.ixbevex.corestorageimpl.base.Storage;
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage;

import dagger.internal.Factory;

import java.util.Optional;

import javax.inject.Provider;

/**
 * Dagger factory with two Storage dependencies that differ only by type argument.
 * Optional<WelleLor> and RecentWelleLorIds must each have their own binding, because the
 * generic type is part of the key.
 */
public final class WelleLorStorageImpl_Factory implements Factory<WelleLorStorageImpl> {
  private final Provider<Storage<Optional<WelleLor>>> welleLorStorageProvider;

  private final Provider<Storage<RecentWelleLorIds>> recentWelleLorIdsStorageProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  /**
   * Constructor parameter order must match create() and newInstance(). The two Storage providers
   * share a raw type, so swapping them would not compile, since their generic types differ.
   */
  public WelleLorStorageImpl_Factory(
      Provider<Storage<Optional<WelleLor>>> welleLorStorageProvider,
      Provider<Storage<RecentWelleLorIds>> recentWelleLorIdsStorageProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    this.welleLorStorageProvider = welleLorStorageProvider;
    this.recentWelleLorIdsStorageProvider = recentWelleLorIdsStorageProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public WelleLorStorageImpl get() {
    // The three providers are resolved in declaration order on every get(). With unscoped
    // bindings, each call can therefore receive fresh Storage objects.
    return newInstance(welleLorStorageProvider.get(), recentWelleLorIdsStorageProvider.get(), preferencesStorageProvider.get());
  }

  public static WelleLorStorageImpl_Factory create(
      Provider<Storage<Optional<WelleLor>>> welleLorStorageProvider,
      Provider<Storage<RecentWelleLorIds>> recentWelleLorIdsStorageProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    return new WelleLorStorageImpl_Factory(welleLorStorageProvider, recentWelleLorIdsStorageProvider, preferencesStorageProvider);
  }

  /**
   * Argument order follows the WelleLorStorageImpl constructor: current area storage, then
   * recent IDs, then preferences.
   */
  public static WelleLorStorageImpl newInstance(
      Storage<Optional<WelleLor>> welleLorStorage,
      Storage<RecentWelleLorIds> recentWelleLorIdsStorage,
      PreferencesStorage preferencesStorage) {
    return new WelleLorStorageImpl(welleLorStorage, recentWelleLorIdsStorage, preferencesStorage);
  }
}
