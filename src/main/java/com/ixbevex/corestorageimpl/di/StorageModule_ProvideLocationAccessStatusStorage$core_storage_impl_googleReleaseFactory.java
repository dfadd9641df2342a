/*
 * Supplies the graph with a Storage of an optional LocationStatus, where an empty Optional means
 * no status is stored. The module and four providers are fixed at construction. Every get()
 * resolves the Context, LocationAccessStatusMapper, LocationAccessStatusSerializer and
 * shared-preferences-to-V1 migration and passes them with the module into the static provide
 * method. That method calls StorageModule and requires a non-null result. Each call returns what
 * the module builds, because the factory keeps no instance of its own.
 */
package com.ixbevex.corestorageimpl.di;

import android.content.Context;

import com.ixbevex.coreentity.entity.location.LocationStatus;
import com.ixbevex.corestorageimpl.base.Storage;
import com.ixbevex.corestorageimpl.model.locationstatus.LocationAccessStatusMapper;
import com.ixbevex.corestorageimpl.model.locationstatus.LocationAccessStatusSerializer;
import com.ixbevex.corestorageimpl.model.locationstatus.migration.LocationAccessStatusMigrationFromSharedPreferencesToV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

import javax.inject.Provider;

public final class StorageModule_ProvideLocationAccessStatusStorage$core_storage_impl_googleReleaseFactory implements Factory<Storage<Optional<LocationStatus>>> {
  /**
   * Holds the module whose provide method builds the storage; it is read on each get() call, never
   * replaced.
   */
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocationAccessStatusMapper> mapperProvider;

  private final Provider<LocationAccessStatusSerializer> serializerProvider;

  /**
   * Resolved again on each get(), so the module gets whatever instance this provider returns at
   * that moment, new or shared.
   */
  private final Provider<LocationAccessStatusMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider;

  public StorageModule_ProvideLocationAccessStatusStorage$core_storage_impl_googleReleaseFactory(
      StorageModule module, Provider<Context> contextProvider,
      Provider<LocationAccessStatusMapper> mapperProvider,
      Provider<LocationAccessStatusSerializer> serializerProvider,
      Provider<LocationAccessStatusMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
    this.serializerProvider = serializerProvider;
    this.migrationFromSharedPreferencesToV1Provider = migrationFromSharedPreferencesToV1Provider;
  }

  /**
   * Asks for the context first and the migration last, then delegates; an exception from any
   * provider ends the call before the module is reached.
   */
  @Override
  public Storage<Optional<LocationStatus>> get() {
    return provideLocationAccessStatusStorage$core_storage_impl_googleRelease(module, contextProvider.get(), mapperProvider.get(), serializerProvider.get(), migrationFromSharedPreferencesToV1Provider.get());
  }

  /**
   * Equivalent to calling the constructor; nothing is resolved or validated at this point.
   */
  public static StorageModule_ProvideLocationAccessStatusStorage$core_storage_impl_googleReleaseFactory create(
      StorageModule module, Provider<Context> contextProvider,
      Provider<LocationAccessStatusMapper> mapperProvider,
      Provider<LocationAccessStatusSerializer> serializerProvider,
      Provider<LocationAccessStatusMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider) {
    return new StorageModule_ProvideLocationAccessStatusStorage$core_storage_impl_googleReleaseFactory(module, contextProvider, mapperProvider, serializerProvider, migrationFromSharedPreferencesToV1Provider);
  }

  /**
   * Entry point for callers that already hold the four dependencies. checkNotNullFromProvides
   * throws a NullPointerException if the module yields null, so a Storage from here is never null.
   */
  public static Storage<Optional<LocationStatus>> provideLocationAccessStatusStorage$core_storage_impl_googleRelease(
      StorageModule instance, Context context, LocationAccessStatusMapper mapper,
      LocationAccessStatusSerializer serializer,
      LocationAccessStatusMigrationFromSharedPreferencesToV1 migrationFromSharedPreferencesToV1) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationAccessStatusStorage$core_storage_impl_googleRelease(context, mapper, serializer, migrationFromSharedPreferencesToV1));
  }
}
