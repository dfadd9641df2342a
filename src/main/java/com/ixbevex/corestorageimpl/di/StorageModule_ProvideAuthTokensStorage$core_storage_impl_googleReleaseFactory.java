/*
 * Builds the storage for optional auth tokens by handing a context, a mapper, a serializer and a
 * shared-preferences migration to StorageModule, then checking that the result is not null. Dagger
 * wires the module and four providers in through create or the constructor. Each get call resolves
 * the providers and routes them through the static provide method. That static method can also be
 * called directly by code that already has the instances.
 */
package com.ixbevex.corestorageimpl.di;

import android.content.Context;

import com.ixbevex.coreentity.entity.auth.AuthTokens;
import com.ixbevex.corestorageimpl.base.Storage;
import com.ixbevex.corestorageimpl.model.authtokens.AuthTokensMapper;
import com.ixbevex.corestorageimpl.model.authtokens.AuthTokensSerializer;
import com.ixbevex.corestorageimpl.model.authtokens.migration.AuthTokensMigrationFromSharedPreferencesToV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

import javax.inject.Provider;

/**
 * No built storage is held between get calls, so each call asks the module to build again.
 */
public final class StorageModule_ProvideAuthTokensStorage$core_storage_impl_googleReleaseFactory implements Factory<Storage<Optional<AuthTokens>>> {
    private final Provider<Context> contextProvider;
    private final Provider<AuthTokensMapper> mapperProvider;
    private final Provider<AuthTokensMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider;
    private final StorageModule module;
    private final Provider<AuthTokensSerializer> serializerProvider;

    /**
     * Positions matter here: provider is the context, provider2 the mapper, provider3 the
     * serializer and provider4 the migration. Their distinct type parameters keep a swapped call
     * from compiling.
     */
    public StorageModule_ProvideAuthTokensStorage$core_storage_impl_googleReleaseFactory(StorageModule storageModule, Provider<Context> provider, Provider<AuthTokensMapper> provider2, Provider<AuthTokensSerializer> provider3, Provider<AuthTokensMigrationFromSharedPreferencesToV1> provider4) {
        this.module = storageModule;
        this.contextProvider = provider;
        this.mapperProvider = provider2;
        this.serializerProvider = provider3;
        this.migrationFromSharedPreferencesToV1Provider = provider4;
    }

    @Override // javax.inject.Provider
    public Storage<Optional<AuthTokens>> get() {
        // The providers are asked in argument order, context first and migration last. They are
        // queried again on every call rather than at construction.
        return provideAuthTokensStorage$core_storage_impl_googleRelease(this.module, this.contextProvider.get(), this.mapperProvider.get(), this.serializerProvider.get(), this.migrationFromSharedPreferencesToV1Provider.get());
    }

    public static StorageModule_ProvideAuthTokensStorage$core_storage_impl_googleReleaseFactory create(StorageModule storageModule, Provider<Context> provider, Provider<AuthTokensMapper> provider2, Provider<AuthTokensSerializer> provider3, Provider<AuthTokensMigrationFromSharedPreferencesToV1> provider4) {
        return new StorageModule_ProvideAuthTokensStorage$core_storage_impl_googleReleaseFactory(storageModule, provider, provider2, provider3, provider4);
    }

    public static Storage<Optional<AuthTokens>> provideAuthTokensStorage$core_storage_impl_googleRelease(StorageModule storageModule, Context context, AuthTokensMapper authTokensMapper, AuthTokensSerializer authTokensSerializer, AuthTokensMigrationFromSharedPreferencesToV1 authTokensMigrationFromSharedPreferencesToV1) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // null storage never reaches the caller.
        return Preconditions.checkNotNullFromProvides(storageModule.provideAuthTokensStorage$core_storage_impl_googleRelease(context, authTokensMapper, authTokensSerializer, authTokensMigrationFromSharedPreferencesToV1));
    }
}
