package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import android.content.Context;

import app.address.AddressPreferencesStore;
import app.callbacks4.ProviderSet;
import app.guestmode.address.GuestModeAddressMapper;
import app.guestmode.address.GuestModeAddressSerializer;
import app.stores.MappedStore;

/**
 * Builds the guest mode address store through StorageModule.
 */
public final class OrderStoreFactory implements d_2 {

    private final StorageModule module;
    private final h_2 contextProvider;
    private final h_2 authProvider;
    private final h_2 clientProvider;
    private final h_2 storeProvider;
    private final h_2 loggerProvider;

    public OrderStoreFactory(StorageModule aModule, h_2 aContext, h_2 aAuth, h_2 aClient, h_2 aStore, h_2 aLogger) {
        module = aModule;
        contextProvider = aContext;
        authProvider = aAuth;
        clientProvider = aClient;
        storeProvider = aStore;
        loggerProvider = aLogger;
    }

    public static OrderStoreFactory create(StorageModule aModule, h_2 aContext, h_2 aAuth, h_2 aClient, h_2 aStore, h_2 aLogger) {
        return new OrderStoreFactory(aModule, aContext, aAuth, aClient, aStore, aLogger);
    }

    public static MappedStore provideOrderStore(StorageModule aModule, Context aContext, ProviderSet aAuthApi, GuestModeAddressMapper aGuestModeAddresses, GuestModeAddressSerializer aGuestModeAddress, AddressPreferencesStore aDataStore) {
        // The order is context, ProviderSet, mapper, serializer, then the preferences store.
        return (MappedStore) g_2.e(aModule.createGuestModeAddressStore(aContext, aAuthApi, aGuestModeAddresses, aGuestModeAddress, aDataStore));
    }

    @Override
    public MappedStore get() {
        // The field names do not describe the types; the casts define what each provider must
        // yield.
        return provideOrderStore(module, (Context) contextProvider.get(), (ProviderSet) authProvider.get(), (GuestModeAddressMapper) clientProvider.get(), (GuestModeAddressSerializer) storeProvider.get(), (AddressPreferencesStore) loggerProvider.get());
    }
}
