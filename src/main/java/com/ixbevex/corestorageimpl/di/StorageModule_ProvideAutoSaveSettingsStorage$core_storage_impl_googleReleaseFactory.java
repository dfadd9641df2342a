/*
 * Supplies the storage for auto-save settings. StorageModule receives a context, a mapper, a
 * serializer and a migration from shared preferences, and its result is null-checked before it is
 * returned. create or the constructor stores the module and four providers. get resolves the
 * providers and passes them to the static provide method. Callers that already hold the instances
 * can use that method without the factory.
 */
package com.ixbevex.corestorageimpl.di;

import android.content.Context;

import com.ixbevex.coreentity.entity.chat.AutoSaveSettings;
import com.ixbevex.corestorageimpl.base.Storage;
import com.ixbevex.corestorageimpl.model.autosave.AutoSaveSettingsMapper;
import com.ixbevex.corestorageimpl.model.autosave.AutoSaveSettingsSerializer;
import com.ixbevex.corestorageimpl.model.autosave.migration.AutoSaveSettingsMigrationFromSharedPreferencesToV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class keeps no built storage. Two get calls ask the module twice and may yield two distinct
 * objects, unless the module itself returns a shared one.
 */
public final class StorageModule_ProvideAutoSaveSettingsStorage$core_storage_impl_googleReleaseFactory implements Factory<Storage<AutoSaveSettings>> {
    private final Provider<Context> contextProvider;
    private final Provider<AutoSaveSettingsMapper> mapperProvider;
    private final Provider<AutoSaveSettingsMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider;
    private final StorageModule module;
    private final Provider<AutoSaveSettingsSerializer> serializerProvider;

    /**
     * The unnamed provider parameters map by position to context, mapper, serializer and
     * migration, which is the same order that get and the static method pass them on.
     */
    public StorageModule_ProvideAutoSaveSettingsStorage$core_storage_impl_googleReleaseFactory(StorageModule storageModule, Provider<Context> provider, Provider<AutoSaveSettingsMapper> provider2, Provider<AutoSaveSettingsSerializer> provider3, Provider<AutoSaveSettingsMigrationFromSharedPreferencesToV1> provider4) {
        this.module = storageModule;
        this.contextProvider = provider;
        this.mapperProvider = provider2;
        this.serializerProvider = provider3;
        this.migrationFromSharedPreferencesToV1Provider = provider4;
    }

    @Override // javax.inject.Provider
    public Storage<AutoSaveSettings> get() {
        // Provider lookups run left to right when get is called, not at construction, so a
        // provider that fails surfaces its error here.
        return provideAutoSaveSettingsStorage$core_storage_impl_googleRelease(this.module, this.contextProvider.get(), this.mapperProvider.get(), this.serializerProvider.get(), this.migrationFromSharedPreferencesToV1Provider.get());
    }

    public static StorageModule_ProvideAutoSaveSettingsStorage$core_storage_impl_googleReleaseFactory create(StorageModule storageModule, Provider<Context> provider, Provider<AutoSaveSettingsMapper> provider2, Provider<AutoSaveSettingsSerializer> provider3, Provider<AutoSaveSettingsMigrationFromSharedPreferencesToV1> provider4) {
        return new StorageModule_ProvideAutoSaveSettingsStorage$core_storage_impl_googleReleaseFactory(storageModule, provider, provider2, provider3, provider4);
    }

    public static Storage<AutoSaveSettings> provideAutoSaveSettingsStorage$core_storage_impl_googleRelease(StorageModule storageModule, Context context, AutoSaveSettingsMapper autoSaveSettingsMapper, AutoSaveSettingsSerializer autoSaveSettingsSerializer, AutoSaveSettingsMigrationFromSharedPreferencesToV1 autoSaveSettingsMigrationFromSharedPreferencesToV1) {
        // A null from the module becomes a NullPointerException from Preconditions, instead of a
        // null being handed to the injection site.
        return Preconditions.checkNotNullFromProvides(storageModule.provideAutoSaveSettingsStorage$core_storage_impl_googleRelease(context, autoSaveSettingsMapper, autoSaveSettingsSerializer, autoSaveSettingsMigrationFromSharedPreferencesToV1));
    }
}
