/*
 * Builds a Storage of SessionMode whenever the graph asks for one. The stored type is not wrapped
 * in Optional. The factory stores the module and four providers. On each get(), it resolves a
 * Context, SessionModeMapper, SessionModeSerializer and shared-preferences-to-V1 migration and
 * hands them with the module to the static provide method. That method calls StorageModule and
 * rejects a null return. No storage is cached here, so repeated get() calls each reach the module.
 */
package com.ixbevex.corestorageimpl.di;

import android.content.Context;

import com.ixbevex.coreentity.entity.session.SessionMode;
import com.ixbevex.corestorageimpl.base.Storage;
import com.ixbevex.corestorageimpl.model.sessionmode.SessionModeMapper;
import com.ixbevex.corestorageimpl.model.sessionmode.SessionModeSerializer;
import com.ixbevex.corestorageimpl.model.sessionmode.migration.SessionModeMigrationFromSharedPreferencesToV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideSessionModeStorage$core_storage_impl_googleReleaseFactory implements Factory<Storage<SessionMode>> {
  /**
   * Used on every get() without a null check at construction, so a null module shows up only on
   * the first request.
   */
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionModeMapper> mapperProvider;

  private final Provider<SessionModeSerializer> serializerProvider;

  private final Provider<SessionModeMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider;

  public StorageModule_ProvideSessionModeStorage$core_storage_impl_googleReleaseFactory(
      StorageModule module, Provider<Context> contextProvider,
      Provider<SessionModeMapper> mapperProvider,
      Provider<SessionModeSerializer> serializerProvider,
      Provider<SessionModeMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
    this.serializerProvider = serializerProvider;
    this.migrationFromSharedPreferencesToV1Provider = migrationFromSharedPreferencesToV1Provider;
  }

  /**
   * Pulls the four dependencies in argument order and delegates; an exception from a provider
   * stops the call before the module runs.
   */
  @Override
  public Storage<SessionMode> get() {
    return provideSessionModeStorage$core_storage_impl_googleRelease(module, contextProvider.get(), mapperProvider.get(), serializerProvider.get(), migrationFromSharedPreferencesToV1Provider.get());
  }

  /**
   * Wraps the same references as the constructor and leaves every provider untouched.
   */
  public static StorageModule_ProvideSessionModeStorage$core_storage_impl_googleReleaseFactory create(
      StorageModule module, Provider<Context> contextProvider,
      Provider<SessionModeMapper> mapperProvider,
      Provider<SessionModeSerializer> serializerProvider,
      Provider<SessionModeMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider) {
    return new StorageModule_ProvideSessionModeStorage$core_storage_impl_googleReleaseFactory(module, contextProvider, mapperProvider, serializerProvider, migrationFromSharedPreferencesToV1Provider);
  }

  /**
   * Direct construction path from concrete dependencies. A null from the module's method turns
   * into a NullPointerException from checkNotNullFromProvides.
   */
  public static Storage<SessionMode> provideSessionModeStorage$core_storage_impl_googleRelease(
      StorageModule instance, Context context, SessionModeMapper mapper,
      SessionModeSerializer serializer,
      SessionModeMigrationFromSharedPreferencesToV1 migrationFromSharedPreferencesToV1) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionModeStorage$core_storage_impl_googleRelease(context, mapper, serializer, migrationFromSharedPreferencesToV1));
  }
}
