/*
 * Dagger factory that asks StorageModule.createAuthTokensStore for a MappedStore, given a Context,
 * a ProviderSet, an OptionalAuthSerializer, an AuthStateSerializer and an AuthTokenStore. get()
 * resolves the five providers and casts them in that order. A null store from the module raises
 * NullPointerException via checkNotNullFromProvides.
 */
package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import app.auth6.AuthTokenStore;
import app.callbacks4.ProviderSet;
import app.di17.AuthStateSerializer;
import app.di17.OptionalAuthSerializer;
import app.stores.MappedStore;

public final class SubscriptionFactory implements Factory {

    private final StorageModule module;
    private final Provider contextProvider;
    private final Provider authProvider;
    /**
     * Third provider; its value is cast to OptionalAuthSerializer and the fourth to
     * AuthStateSerializer, so the two serializer providers must not be swapped.
     */
    private final Provider clientProvider;
    private final Provider storeProvider;
    private final Provider loggerProvider;

    public SubscriptionFactory(StorageModule aModule, Provider aContext, Provider aAuth, Provider aClient, Provider aStore, Provider aLogger) {
        module = aModule;
        contextProvider = aContext;
        authProvider = aAuth;
        clientProvider = aClient;
        storeProvider = aStore;
        loggerProvider = aLogger;
    }

    public static SubscriptionFactory create(StorageModule aModule, Provider aContext, Provider aAuth, Provider aClient, Provider aStore, Provider aLogger) {
        return new SubscriptionFactory(aModule, aContext, aAuth, aClient, aStore, aLogger);
    }

    /**
     * Passes the arguments through unchanged and in the same order, so this method adds only the
     * null check to the module call.
     */
    public static MappedStore provideSubscription(StorageModule aModule, Context aContext, ProviderSet aAuthApi, OptionalAuthSerializer aOptionalAuthTokens, AuthStateSerializer aAuthState, AuthTokenStore aDataStore) {
        return (MappedStore) Preconditions.checkNotNullFromProvides(aModule.createAuthTokensStore(aContext, aAuthApi, aOptionalAuthTokens, aAuthState, aDataStore));
    }

    @Override
    public MappedStore get() {
        return provideSubscription(module, (Context) contextProvider.get(), (ProviderSet) authProvider.get(), (OptionalAuthSerializer) clientProvider.get(), (AuthStateSerializer) storeProvider.get(), (AuthTokenStore) loggerProvider.get());
    }
}
