/*
 * Produces a Storage of RecentWelleLorIds for the dependency graph. Unlike the optional storages,
 * the stored type here is not wrapped in Optional. On each get(), the factory resolves a Context,
 * RecentWelleLorIdsMapper, RecentWelleLorIdsSerializer and a
 * RecentWelleLorItemsFromSharedPreferencesToV1 migration. These pass with the module to the static
 * provide method, which delegates to StorageModule and insists on a non-null storage. The factory
 * holds only references and caches nothing between calls.
 */
package com.ixbevex.corestorageimpl.di;

import android.content.Context;

import com.ixbevex.coreentity.entity.locale.RecentWelleLorIds;
import com.ixbevex.corestorageimpl.base.Storage;
import com.ixbevex.corestorageimpl.model.recentoperationareaids.RecentWelleLorIdsMapper;
import com.ixbevex.corestorageimpl.model.recentoperationareaids.RecentWelleLorIdsSerializer;
import com.ixbevex.corestorageimpl.model.recentoperationareaids.migration.RecentWelleLorItemsFromSharedPreferencesToV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideRecentWelleLorIdsStorage$core_storage_impl_googleReleaseFactory implements Factory<Storage<RecentWelleLorIds>> {
  /**
   * Reused by every get(); the module alone decides how the storage is assembled from the four
   * dependencies.
   */
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RecentWelleLorIdsMapper> mapperProvider;

  private final Provider<RecentWelleLorIdsSerializer> serializerProvider;

  /**
   * The field name and the class name differ in wording, but this is the only migration the module
   * receives for this storage.
   */
  private final Provider<RecentWelleLorItemsFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider;

  public StorageModule_ProvideRecentWelleLorIdsStorage$core_storage_impl_googleReleaseFactory(
      StorageModule module, Provider<Context> contextProvider,
      Provider<RecentWelleLorIdsMapper> mapperProvider,
      Provider<RecentWelleLorIdsSerializer> serializerProvider,
      Provider<RecentWelleLorItemsFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
    this.serializerProvider = serializerProvider;
    this.migrationFromSharedPreferencesToV1Provider = migrationFromSharedPreferencesToV1Provider;
  }

  /**
   * Resolves the four providers in order and delegates. No result is remembered, so a second call
   * resolves the providers again.
   */
  @Override
  public Storage<RecentWelleLorIds> get() {
    return provideRecentWelleLorIdsStorage$core_storage_impl_googleRelease(module, contextProvider.get(), mapperProvider.get(), serializerProvider.get(), migrationFromSharedPreferencesToV1Provider.get());
  }

  /**
   * Same effect as the constructor; it only captures the providers and does not resolve them.
   */
  public static StorageModule_ProvideRecentWelleLorIdsStorage$core_storage_impl_googleReleaseFactory create(
      StorageModule module, Provider<Context> contextProvider,
      Provider<RecentWelleLorIdsMapper> mapperProvider,
      Provider<RecentWelleLorIdsSerializer> serializerProvider,
      Provider<RecentWelleLorItemsFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider) {
    return new StorageModule_ProvideRecentWelleLorIdsStorage$core_storage_impl_googleReleaseFactory(module, contextProvider, mapperProvider, serializerProvider, migrationFromSharedPreferencesToV1Provider);
  }

  /**
   * Usable without providers when the dependencies already exist. If the module returns null,
   * checkNotNullFromProvides throws a NullPointerException, so callers never see a null storage.
   */
  public static Storage<RecentWelleLorIds> provideRecentWelleLorIdsStorage$core_storage_impl_googleRelease(
      StorageModule instance, Context context, RecentWelleLorIdsMapper mapper,
      RecentWelleLorIdsSerializer serializer,
      RecentWelleLorItemsFromSharedPreferencesToV1 migrationFromSharedPreferencesToV1) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecentWelleLorIdsStorage$core_storage_impl_googleRelease(context, mapper, serializer, migrationFromSharedPreferencesToV1));
  }
}
