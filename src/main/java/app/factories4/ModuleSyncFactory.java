package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import android.content.Context;

import app.callbacks4.ProviderSet;

import auth.state.AuthStateConverter;
import auth.state.AuthStateSerializer;

import app.binding.provider.SessionModeDataStore;

import app.store.MappedStore;

/**
 * Builds the session mode MappedStore from the auth state converter and serializer, together with
 * a SessionModeDataStore.
 */
public final class ModuleSyncFactory implements d_2 {

    private final StorageModule module;
    private final h_2 contextProvider;
    private final h_2 providerSetProvider;
    private final h_2 converterProvider;
    private final h_2 serializerProvider;
    private final h_2 sessionModeDataStoreProvider;

    public ModuleSyncFactory(StorageModule module, h_2 contextProvider, h_2 providerSetProvider, h_2 converterProvider, h_2 serializerProvider, h_2 sessionModeDataStoreProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.providerSetProvider = providerSetProvider;
        this.converterProvider = converterProvider;
        this.serializerProvider = serializerProvider;
        this.sessionModeDataStoreProvider = sessionModeDataStoreProvider;
    }

    public static ModuleSyncFactory create(StorageModule module, h_2 contextProvider, h_2 providerSetProvider, h_2 converterProvider, h_2 serializerProvider, h_2 sessionModeDataStoreProvider) {
        return new ModuleSyncFactory(module, contextProvider, providerSetProvider, converterProvider, serializerProvider, sessionModeDataStoreProvider);
    }

    /**
     * The SessionModeDataStore is passed in as a separate argument next to the ProviderSet.
     */
    public static MappedStore provideInstance(StorageModule module, Context context, ProviderSet set, AuthStateConverter authStateConverter, AuthStateSerializer authStateSerializer, SessionModeDataStore sessionModeDataStore) {
        // The result goes through g_2.e before being cast to MappedStore.
        return (MappedStore) g_2.e(module.createSessionModeStore(context, set, authStateConverter, authStateSerializer, sessionModeDataStore));
    }

    @Override
    public MappedStore get() {
        // The casts follow the order of provideInstance's parameters; a provider of the wrong type
        // fails here with ClassCastException.
        return provideInstance(this.module, (Context) this.contextProvider.get(), (ProviderSet) this.providerSetProvider.get(), (AuthStateConverter) this.converterProvider.get(), (AuthStateSerializer) this.serializerProvider.get(), (SessionModeDataStore) this.sessionModeDataStoreProvider.get());
    }
}
