/*
 * Builds a MappedStore through StorageModule.createSessionModeStore, feeding it a Context, a
 * ProviderSet, an AuthStateConverter, an AuthStateSerializer and a SessionModeDataStore. The
 * constructor and create only keep the module and the five Providers. get() resolves the Providers
 * in provideInstance's parameter order and calls the static provideInstance, the single point
 * where the module is invoked.
 */
package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import app.callbacks4.ProviderSet;

import auth.state.AuthStateConverter;
import auth.state.AuthStateSerializer;

import app.binding.provider.SessionModeDataStore;

import app.store.MappedStore;

public final class ModuleSyncFactory implements Factory {

    private final StorageModule module;
    private final Provider contextProvider;
    private final Provider providerSetProvider;
    private final Provider converterProvider;
    private final Provider serializerProvider;
    /**
     * The last of the five Providers, cast to SessionModeDataStore and passed as the final
     * argument to the module method.
     */
    private final Provider sessionModeDataStoreProvider;

    public ModuleSyncFactory(StorageModule module, Provider contextProvider, Provider providerSetProvider, Provider converterProvider, Provider serializerProvider, Provider sessionModeDataStoreProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.providerSetProvider = providerSetProvider;
        this.converterProvider = converterProvider;
        this.serializerProvider = serializerProvider;
        this.sessionModeDataStoreProvider = sessionModeDataStoreProvider;
    }

    public static ModuleSyncFactory create(StorageModule module, Provider contextProvider, Provider providerSetProvider, Provider converterProvider, Provider serializerProvider, Provider sessionModeDataStoreProvider) {
        return new ModuleSyncFactory(module, contextProvider, providerSetProvider, converterProvider, serializerProvider, sessionModeDataStoreProvider);
    }

    /**
     * checkNotNullFromProvides turns a null from createSessionModeStore into a
     * NullPointerException, so the cast runs only on a non-null value.
     */
    public static MappedStore provideInstance(StorageModule module, Context context, ProviderSet set, AuthStateConverter authStateConverter, AuthStateSerializer authStateSerializer, SessionModeDataStore sessionModeDataStore) {
        // The result goes through Preconditions.e before being cast to MappedStore.
        return (MappedStore) Preconditions.checkNotNullFromProvides(module.createSessionModeStore(context, set, authStateConverter, authStateSerializer, sessionModeDataStore));
    }

    @Override
    public MappedStore get() {
        // Nothing is cached, so each call resolves all five Providers and asks the module for a
        // store again.
        return provideInstance(this.module, (Context) this.contextProvider.get(), (ProviderSet) this.providerSetProvider.get(), (AuthStateConverter) this.converterProvider.get(), (AuthStateSerializer) this.serializerProvider.get(), (SessionModeDataStore) this.sessionModeDataStoreProvider.get());
    }
}
