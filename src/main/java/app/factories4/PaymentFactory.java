/*
 * Dagger factory that asks StorageModule.createAutoSaveSettingsStore for a MappedStore, passing a
 * Context, a ProviderSet, a CacheSettingsMapper, a CacheSettingsSerializer and a SyncLogger. get()
 * resolves the five providers, casts them to those types in that order and returns the module's
 * store. A null store is rejected through checkNotNullFromProvides.
 */
package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import app.callbacks4.ProviderSet;
import app.stores.MappedStore;
import app.sync.SyncLogger;

import media.cachesettings.CacheSettingsMapper;
import media.cachesettings.CacheSettingsSerializer;

public final class PaymentFactory implements Factory {

    private final StorageModule module;
    private final Provider contextProvider;
    private final Provider authProvider;
    private final Provider clientProvider;
    private final Provider storeProvider;
    /**
     * Fifth provider; its value is cast to SyncLogger, which the module receives as its last
     * argument.
     */
    private final Provider loggerProvider;

    public PaymentFactory(StorageModule aModule, Provider aContext, Provider aAuth, Provider aClient, Provider aStore, Provider aLogger) {
        module = aModule;
        contextProvider = aContext;
        authProvider = aAuth;
        clientProvider = aClient;
        storeProvider = aStore;
        loggerProvider = aLogger;
    }

    public static PaymentFactory create(StorageModule aModule, Provider aContext, Provider aAuth, Provider aClient, Provider aStore, Provider aLogger) {
        return new PaymentFactory(aModule, aContext, aAuth, aClient, aStore, aLogger);
    }

    /**
     * Arguments reach the module in the order they arrive: Context, ProviderSet, mapper,
     * serializer, SyncLogger.
     */
    public static MappedStore providePayment(StorageModule aModule, Context aContext, ProviderSet aAuthApi, CacheSettingsMapper aCacheSettingsEntity, CacheSettingsSerializer aCacheSettings, SyncLogger aDataStore) {
        return (MappedStore) Preconditions.checkNotNullFromProvides(aModule.createAutoSaveSettingsStore(aContext, aAuthApi, aCacheSettingsEntity, aCacheSettings, aDataStore));
    }

    @Override
    public MappedStore get() {
        // Providers are read left to right, so the Context provider is always queried first.
        return providePayment(module, (Context) contextProvider.get(), (ProviderSet) authProvider.get(), (CacheSettingsMapper) clientProvider.get(), (CacheSettingsSerializer) storeProvider.get(), (SyncLogger) loggerProvider.get());
    }
}
