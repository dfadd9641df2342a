/*
 * Supplies a Storage holding a List of SaveMediaItem to the dependency graph. The module and four
 * providers are captured once. Each get() then obtains a Context, SaveMediaItemListMapper,
 * SaveMediaItemListSerializer and a StorageSaveMediaItemListMigrationFromSharedPreferencesToV1 and
 * passes them with the module into the static provide method. That method delegates to
 * StorageModule and fails fast on null. Keeping one storage per graph is left to whatever scope
 * wraps this factory.
 */
package com.ixbevex.corestorageimpl.di;

import android.content.Context;

import com.ixbevex.coreentity.entity.chat.SaveMediaItem;
import com.ixbevex.corestorageimpl.base.Storage;
import com.ixbevex.corestorageimpl.model.savemedia.SaveMediaItemListMapper;
import com.ixbevex.corestorageimpl.model.savemedia.SaveMediaItemListSerializer;
import com.ixbevex.corestorageimpl.model.savemedia.migration.StorageSaveMediaItemListMigrationFromSharedPreferencesToV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class StorageModule_ProvideSaveMediaItemListStorage$core_storage_impl_googleReleaseFactory implements Factory<Storage<List<SaveMediaItem>>> {
  /**
   * Module instance used for every build; the factory never swaps it.
   */
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SaveMediaItemListMapper> mapperProvider;

  private final Provider<SaveMediaItemListSerializer> serializerProvider;

  /**
   * Resolved anew per get(), so the migration instance matches whatever this provider's binding
   * supplies.
   */
  private final Provider<StorageSaveMediaItemListMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider;

  public StorageModule_ProvideSaveMediaItemListStorage$core_storage_impl_googleReleaseFactory(
      StorageModule module, Provider<Context> contextProvider,
      Provider<SaveMediaItemListMapper> mapperProvider,
      Provider<SaveMediaItemListSerializer> serializerProvider,
      Provider<StorageSaveMediaItemListMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
    this.serializerProvider = serializerProvider;
    this.migrationFromSharedPreferencesToV1Provider = migrationFromSharedPreferencesToV1Provider;
  }

  /**
   * Resolves context, mapper, serializer and migration in that order before delegating; a failure
   * in any provider aborts the call with that provider's exception.
   */
  @Override
  public Storage<List<SaveMediaItem>> get() {
    return provideSaveMediaItemListStorage$core_storage_impl_googleRelease(module, contextProvider.get(), mapperProvider.get(), serializerProvider.get(), migrationFromSharedPreferencesToV1Provider.get());
  }

  /**
   * Static constructor alias with identical arguments; it does no resolution or validation.
   */
  public static StorageModule_ProvideSaveMediaItemListStorage$core_storage_impl_googleReleaseFactory create(
      StorageModule module, Provider<Context> contextProvider,
      Provider<SaveMediaItemListMapper> mapperProvider,
      Provider<SaveMediaItemListSerializer> serializerProvider,
      Provider<StorageSaveMediaItemListMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider) {
    return new StorageModule_ProvideSaveMediaItemListStorage$core_storage_impl_googleReleaseFactory(module, contextProvider, mapperProvider, serializerProvider, migrationFromSharedPreferencesToV1Provider);
  }

  /**
   * Lets callers construct the storage from concrete objects. checkNotNullFromProvides throws a
   * NullPointerException when the module returns null, so a returned value is always usable.
   */
  public static Storage<List<SaveMediaItem>> provideSaveMediaItemListStorage$core_storage_impl_googleRelease(
      StorageModule instance, Context context, SaveMediaItemListMapper mapper,
      SaveMediaItemListSerializer serializer,
      StorageSaveMediaItemListMigrationFromSharedPreferencesToV1 migrationFromSharedPreferencesToV1) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveMediaItemListStorage$core_storage_impl_googleRelease(context, mapper, serializer, migrationFromSharedPreferencesToV1));
  }
}
