/*
 * Provides a Storage of an optional WelleLor, where an empty Optional stands for no stored value.
 * The module and four providers are held in final fields. On each get(), the factory resolves a
 * Context, WelleLorMapper, WelleLorSerializer and a WelleLorMigrationFromSharedPreferencesToV1,
 * then passes them with the module into the static provide method. That method delegates to
 * StorageModule and insists on a non-null storage. Whether repeated get() calls return one shared
 * storage depends on scoping outside this factory.
 */
package com.ixbevex.corestorageimpl.di;

import android.content.Context;

import com.ixbevex.coreentity.entity.locale.WelleLor;
import com.ixbevex.corestorageimpl.base.Storage;
import com.ixbevex.corestorageimpl.model.wellelor.WelleLorMapper;
import com.ixbevex.corestorageimpl.model.wellelor.WelleLorSerializer;
import com.ixbevex.corestorageimpl.model.wellelor.migration.WelleLorMigrationFromSharedPreferencesToV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

import javax.inject.Provider;

public final class StorageModule_ProvideWelleLorStorage$core_storage_impl_googleReleaseFactory implements Factory<Storage<Optional<WelleLor>>> {
  /**
   * The single module consulted on every get(); the factory does not read it until get() runs.
   */
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WelleLorMapper> mapperProvider;

  private final Provider<WelleLorSerializer> serializerProvider;

  private final Provider<WelleLorMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider;

  public StorageModule_ProvideWelleLorStorage$core_storage_impl_googleReleaseFactory(
      StorageModule module, Provider<Context> contextProvider,
      Provider<WelleLorMapper> mapperProvider,
      Provider<WelleLorSerializer> serializerProvider,
      Provider<WelleLorMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
    this.serializerProvider = serializerProvider;
    this.migrationFromSharedPreferencesToV1Provider = migrationFromSharedPreferencesToV1Provider;
  }

  /**
   * Resolves context first and migration last; any provider that throws prevents the module call
   * entirely.
   */
  @Override
  public Storage<Optional<WelleLor>> get() {
    return provideWelleLorStorage$core_storage_impl_googleRelease(module, contextProvider.get(), mapperProvider.get(), serializerProvider.get(), migrationFromSharedPreferencesToV1Provider.get());
  }

  /**
   * Same as calling the constructor; provider resolution is deferred to get().
   */
  public static StorageModule_ProvideWelleLorStorage$core_storage_impl_googleReleaseFactory create(
      StorageModule module, Provider<Context> contextProvider,
      Provider<WelleLorMapper> mapperProvider,
      Provider<WelleLorSerializer> serializerProvider,
      Provider<WelleLorMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider) {
    return new StorageModule_ProvideWelleLorStorage$core_storage_impl_googleReleaseFactory(module, contextProvider, mapperProvider, serializerProvider, migrationFromSharedPreferencesToV1Provider);
  }

  /**
   * Builds the storage when concrete dependencies are at hand. checkNotNullFromProvides throws a
   * NullPointerException if the module returns null, so the result is never null.
   */
  public static Storage<Optional<WelleLor>> provideWelleLorStorage$core_storage_impl_googleRelease(
      StorageModule instance, Context context, WelleLorMapper mapper,
      WelleLorSerializer serializer,
      WelleLorMigrationFromSharedPreferencesToV1 migrationFromSharedPreferencesToV1) {
    return Preconditions.checkNotNullFromProvides(instance.provideWelleLorStorage$core_storage_impl_googleRelease(context, mapper, serializer, migrationFromSharedPreferencesToV1));
  }
}
