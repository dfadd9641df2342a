package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import android.content.Context;

import app.callbacks4.ProviderSet;
import app.stores.MappedStore;
import app.sync.SyncLogger;

import media.cachesettings.CacheSettingsMapper;
import media.cachesettings.CacheSettingsSerializer;

/**
 * Builds the auto-save settings store through StorageModule.
 */
public final class PaymentFactory implements d_2 {

    private final StorageModule module;
    private final h_2 contextProvider;
    private final h_2 authProvider;
    private final h_2 clientProvider;
    private final h_2 storeProvider;
    private final h_2 loggerProvider;

    public PaymentFactory(StorageModule aModule, h_2 aContext, h_2 aAuth, h_2 aClient, h_2 aStore, h_2 aLogger) {
        module = aModule;
        contextProvider = aContext;
        authProvider = aAuth;
        clientProvider = aClient;
        storeProvider = aStore;
        loggerProvider = aLogger;
    }

    public static PaymentFactory create(StorageModule aModule, h_2 aContext, h_2 aAuth, h_2 aClient, h_2 aStore, h_2 aLogger) {
        return new PaymentFactory(aModule, aContext, aAuth, aClient, aStore, aLogger);
    }

    public static MappedStore providePayment(StorageModule aModule, Context aContext, ProviderSet aAuthApi, CacheSettingsMapper aCacheSettingsEntity, CacheSettingsSerializer aCacheSettings, SyncLogger aDataStore) {
        // The order is context, ProviderSet, mapper, serializer, then logger, as the module method
        // expects.
        return (MappedStore) g_2.e(aModule.createAutoSaveSettingsStore(aContext, aAuthApi, aCacheSettingsEntity, aCacheSettings, aDataStore));
    }

    @Override
    public MappedStore get() {
        // The casts fix which provider supplies which type; the field names do not say this.
        return providePayment(module, (Context) contextProvider.get(), (ProviderSet) authProvider.get(), (CacheSettingsMapper) clientProvider.get(), (CacheSettingsSerializer) storeProvider.get(), (SyncLogger) loggerProvider.get());
    }
}
