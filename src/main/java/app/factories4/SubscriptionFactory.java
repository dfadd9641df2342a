package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import android.content.Context;

import app.auth6.AuthTokenStore;
import app.callbacks4.ProviderSet;
import app.di17.AuthStateSerializer;
import app.di17.OptionalAuthSerializer;
import app.stores.MappedStore;

/**
 * Builds the auth token store through StorageModule from five provided values.
 */
public final class SubscriptionFactory implements d_2 {

    private final StorageModule module;
    private final h_2 contextProvider;
    private final h_2 authProvider;
    private final h_2 clientProvider;
    private final h_2 storeProvider;
    private final h_2 loggerProvider;

    public SubscriptionFactory(StorageModule aModule, h_2 aContext, h_2 aAuth, h_2 aClient, h_2 aStore, h_2 aLogger) {
        module = aModule;
        contextProvider = aContext;
        authProvider = aAuth;
        clientProvider = aClient;
        storeProvider = aStore;
        loggerProvider = aLogger;
    }

    public static SubscriptionFactory create(StorageModule aModule, h_2 aContext, h_2 aAuth, h_2 aClient, h_2 aStore, h_2 aLogger) {
        return new SubscriptionFactory(aModule, aContext, aAuth, aClient, aStore, aLogger);
    }

    public static MappedStore provideSubscription(StorageModule aModule, Context aContext, ProviderSet aAuthApi, OptionalAuthSerializer aOptionalAuthTokens, AuthStateSerializer aAuthState, AuthTokenStore aDataStore) {
        // The argument order is context, ProviderSet, the two serializers, then the data store, as
        // the module method takes them.
        return (MappedStore) g_2.e(aModule.createAuthTokensStore(aContext, aAuthApi, aOptionalAuthTokens, aAuthState, aDataStore));
    }

    @Override
    public MappedStore get() {
        // The field names do not match the types they carry; the casts show what each provider
        // must supply.
        return provideSubscription(module, (Context) contextProvider.get(), (ProviderSet) authProvider.get(), (OptionalAuthSerializer) clientProvider.get(), (AuthStateSerializer) storeProvider.get(), (AuthTokenStore) loggerProvider.get());
    }
}
