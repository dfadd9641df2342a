/*
 * Builds, on request, a Storage that holds an optional GuestModeAddress, so the stored value may
 * be absent. The factory keeps one StorageModule and four providers. Each get() asks the providers
 * for a Context, mapper, serializer and migration, then passes all of these with the module to the
 * static provide method. That method delegates to StorageModule and turns a null result into an
 * error. The factory caches nothing, so any single shared storage must come from how the graph
 * wraps it.
 */
package com.ixbevex.corestorageimpl.di;

import android.content.Context;

import com.ixbevex.coreentity.entity.geo.GuestModeAddress;
import com.ixbevex.corestorageimpl.base.Storage;
import com.ixbevex.corestorageimpl.model.guestmodeaddress.GuestModeAddressMapper;
import com.ixbevex.corestorageimpl.model.guestmodeaddress.GuestModeAddressStorageSerializer;
import com.ixbevex.corestorageimpl.model.guestmodeaddress.migration.GuestModeAddressMigrationFromSharedPreferencesToV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

import javax.inject.Provider;

public final class StorageModule_ProvideGuestModeAddressStorage$core_storage_impl_googleReleaseFactory implements Factory<Storage<Optional<GuestModeAddress>>> {
  /**
   * The factory reuses this module on every get() and does not check it when it is stored, so a
   * null module fails only when get() first runs.
   */
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GuestModeAddressMapper> mapperProvider;

  private final Provider<GuestModeAddressStorageSerializer> serializerProvider;

  private final Provider<GuestModeAddressMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider;

  public StorageModule_ProvideGuestModeAddressStorage$core_storage_impl_googleReleaseFactory(
      StorageModule module, Provider<Context> contextProvider,
      Provider<GuestModeAddressMapper> mapperProvider,
      Provider<GuestModeAddressStorageSerializer> serializerProvider,
      Provider<GuestModeAddressMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
    this.serializerProvider = serializerProvider;
    this.migrationFromSharedPreferencesToV1Provider = migrationFromSharedPreferencesToV1Provider;
  }

  /**
   * Providers are asked in argument order, context first and migration last, so if one throws, the
   * later ones are never asked and no storage is built.
   */
  @Override
  public Storage<Optional<GuestModeAddress>> get() {
    return provideGuestModeAddressStorage$core_storage_impl_googleRelease(module, contextProvider.get(), mapperProvider.get(), serializerProvider.get(), migrationFromSharedPreferencesToV1Provider.get());
  }

  /**
   * Static counterpart of the constructor: it wraps the same five references and resolves no
   * provider, so no dependency is created until get().
   */
  public static StorageModule_ProvideGuestModeAddressStorage$core_storage_impl_googleReleaseFactory create(
      StorageModule module, Provider<Context> contextProvider,
      Provider<GuestModeAddressMapper> mapperProvider,
      Provider<GuestModeAddressStorageSerializer> serializerProvider,
      Provider<GuestModeAddressMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider) {
    return new StorageModule_ProvideGuestModeAddressStorage$core_storage_impl_googleReleaseFactory(module, contextProvider, mapperProvider, serializerProvider, migrationFromSharedPreferencesToV1Provider);
  }

  /**
   * Builds the storage from concrete dependencies without going through providers. If the module's
   * method returns null, checkNotNullFromProvides throws a NullPointerException rather than
   * handing null to consumers.
   */
  public static Storage<Optional<GuestModeAddress>> provideGuestModeAddressStorage$core_storage_impl_googleRelease(
      StorageModule instance, Context context, GuestModeAddressMapper mapper,
      GuestModeAddressStorageSerializer serializer,
      GuestModeAddressMigrationFromSharedPreferencesToV1 migrationFromSharedPreferencesToV1) {
    return Preconditions.checkNotNullFromProvides(instance.provideGuestModeAddressStorage$core_storage_impl_googleRelease(context, mapper, serializer, migrationFromSharedPreferencesToV1));
  }
}
