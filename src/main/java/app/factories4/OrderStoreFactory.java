/*
 * Dagger factory that asks StorageModule.createGuestModeAddressStore for a MappedStore, given a
 * Context, a ProviderSet, a GuestModeAddressMapper, a GuestModeAddressSerializer and an
 * AddressPreferencesStore. get() resolves the five providers in that order and casts each one.
 * checkNotNullFromProvides turns a null store into a NullPointerException.
 */
package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import app.address.AddressPreferencesStore;
import app.callbacks4.ProviderSet;
import app.guestmode.address.GuestModeAddressMapper;
import app.guestmode.address.GuestModeAddressSerializer;
import app.stores.MappedStore;

public final class OrderStoreFactory implements Factory {

    private final StorageModule module;
    /**
     * The five providers are positional: context, ProviderSet, mapper, serializer and preferences
     * store, matching the casts in get(). Swapping two at create time shows up only as a
     * ClassCastException when get() runs.
     */
    private final Provider contextProvider;
    private final Provider authProvider;
    private final Provider clientProvider;
    private final Provider storeProvider;
    private final Provider loggerProvider;

    public OrderStoreFactory(StorageModule aModule, Provider aContext, Provider aAuth, Provider aClient, Provider aStore, Provider aLogger) {
        module = aModule;
        contextProvider = aContext;
        authProvider = aAuth;
        clientProvider = aClient;
        storeProvider = aStore;
        loggerProvider = aLogger;
    }

    public static OrderStoreFactory create(StorageModule aModule, Provider aContext, Provider aAuth, Provider aClient, Provider aStore, Provider aLogger) {
        return new OrderStoreFactory(aModule, aContext, aAuth, aClient, aStore, aLogger);
    }

    /**
     * Each call goes back to the module, and any sharing of the store is left to the module.
     */
    public static MappedStore provideOrderStore(StorageModule aModule, Context aContext, ProviderSet aAuthApi, GuestModeAddressMapper aGuestModeAddresses, GuestModeAddressSerializer aGuestModeAddress, AddressPreferencesStore aDataStore) {
        return (MappedStore) Preconditions.checkNotNullFromProvides(aModule.createGuestModeAddressStore(aContext, aAuthApi, aGuestModeAddresses, aGuestModeAddress, aDataStore));
    }

    @Override
    public MappedStore get() {
        return provideOrderStore(module, (Context) contextProvider.get(), (ProviderSet) authProvider.get(), (GuestModeAddressMapper) clientProvider.get(), (GuestModeAddressSerializer) storeProvider.get(), (AddressPreferencesStore) loggerProvider.get());
    }
}
