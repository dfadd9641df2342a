/*
 * Creates the Storage of DataStore Preferences for the dependency graph. Unlike the
 * single-migration storages, this one draws three migration providers, for V1, V2 and V3, together
 * with a Context and a PreferencesMapper. Each get() resolves all five providers and passes them
 * with the module into the static provide method, which calls StorageModule and refuses a null
 * return. The factory holds only these references and keeps no built storage. Whether repeated
 * get() calls share one storage depends on the module or on a scope applied around this factory.
 */
package com.ixbevex.corestorageimpl.di;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;

import com.ixbevex.corestorageimpl.base.Storage;
import com.ixbevex.corestorageimpl.model.preferences.PreferencesMapper;
import com.ixbevex.corestorageimpl.model.preferences.migration.PreferencesMigrationFromSharedPreferencesToV1;
import com.ixbevex.corestorageimpl.model.preferences.migration.PreferencesMigrationFromSharedPreferencesToV2;
import com.ixbevex.corestorageimpl.model.preferences.migration.PreferencesMigrationFromSharedPreferencesToV3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidePreferencesStorage$core_storage_impl_googleReleaseFactory implements Factory<Storage<Preferences>> {
  /**
   * The module is shared by every get() call. It is stored without a null check, so a missing
   * module fails only when storage is first requested.
   */
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesMapper> mapperProvider;

  /**
   * The three migration providers are kept separate and each is resolved on every get(). A
   * migration that is expensive to build is created again per call unless its own binding is
   * scoped.
   */
  private final Provider<PreferencesMigrationFromSharedPreferencesToV1> preferencesMigrationFromSharedPreferencesToV1Provider;

  private final Provider<PreferencesMigrationFromSharedPreferencesToV2> preferencesMigrationFromSharedPreferencesToV2Provider;

  private final Provider<PreferencesMigrationFromSharedPreferencesToV3> preferencesMigrationFromSharedPreferencesToV3Provider;

  /**
   * Keeps the six references as they are; no provider is invoked here, so building this factory
   * cannot fail because of a dependency.
   */
  public StorageModule_ProvidePreferencesStorage$core_storage_impl_googleReleaseFactory(
      StorageModule module, Provider<Context> contextProvider,
      Provider<PreferencesMapper> mapperProvider,
      Provider<PreferencesMigrationFromSharedPreferencesToV1> preferencesMigrationFromSharedPreferencesToV1Provider,
      Provider<PreferencesMigrationFromSharedPreferencesToV2> preferencesMigrationFromSharedPreferencesToV2Provider,
      Provider<PreferencesMigrationFromSharedPreferencesToV3> preferencesMigrationFromSharedPreferencesToV3Provider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
    this.preferencesMigrationFromSharedPreferencesToV1Provider = preferencesMigrationFromSharedPreferencesToV1Provider;
    this.preferencesMigrationFromSharedPreferencesToV2Provider = preferencesMigrationFromSharedPreferencesToV2Provider;
    this.preferencesMigrationFromSharedPreferencesToV3Provider = preferencesMigrationFromSharedPreferencesToV3Provider;
  }

  /**
   * Resolution order is context, mapper, then the V1, V2 and V3 migrations. The module receives
   * the migrations in that same order, and a throwing provider stops the rest.
   */
  @Override
  public Storage<Preferences> get() {
    return providePreferencesStorage$core_storage_impl_googleRelease(module, contextProvider.get(), mapperProvider.get(), preferencesMigrationFromSharedPreferencesToV1Provider.get(), preferencesMigrationFromSharedPreferencesToV2Provider.get(), preferencesMigrationFromSharedPreferencesToV3Provider.get());
  }

  /**
   * Static form of the constructor, taking the same six arguments in the same order.
   */
  public static StorageModule_ProvidePreferencesStorage$core_storage_impl_googleReleaseFactory create(
      StorageModule module, Provider<Context> contextProvider,
      Provider<PreferencesMapper> mapperProvider,
      Provider<PreferencesMigrationFromSharedPreferencesToV1> preferencesMigrationFromSharedPreferencesToV1Provider,
      Provider<PreferencesMigrationFromSharedPreferencesToV2> preferencesMigrationFromSharedPreferencesToV2Provider,
      Provider<PreferencesMigrationFromSharedPreferencesToV3> preferencesMigrationFromSharedPreferencesToV3Provider) {
    return new StorageModule_ProvidePreferencesStorage$core_storage_impl_googleReleaseFactory(module, contextProvider, mapperProvider, preferencesMigrationFromSharedPreferencesToV1Provider, preferencesMigrationFromSharedPreferencesToV2Provider, preferencesMigrationFromSharedPreferencesToV3Provider);
  }

  /**
   * Builds the storage directly from concrete dependencies, skipping the providers. The three
   * migrations are passed through in V1, V2, V3 order. A null return from the module becomes a
   * NullPointerException raised by checkNotNullFromProvides.
   */
  public static Storage<Preferences> providePreferencesStorage$core_storage_impl_googleRelease(
      StorageModule instance, Context context, PreferencesMapper mapper,
      PreferencesMigrationFromSharedPreferencesToV1 preferencesMigrationFromSharedPreferencesToV1,
      PreferencesMigrationFromSharedPreferencesToV2 preferencesMigrationFromSharedPreferencesToV2,
      PreferencesMigrationFromSharedPreferencesToV3 preferencesMigrationFromSharedPreferencesToV3) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesStorage$core_storage_impl_googleRelease(context, mapper, preferencesMigrationFromSharedPreferencesToV1, preferencesMigrationFromSharedPreferencesToV2, preferencesMigrationFromSharedPreferencesToV3));
  }
}
