package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import android.content.Context;

import app.callbacks4.ProviderSet;
import app.context.LocationPermissionStore;
import app.factories2.LocationAccessStatusMapper;
import app.factories2.LocationAccessStatusSerializer;
import app.stores.MappedStore;

/**
 * Builds the location access status store through StorageModule.
 */
public final class ProfileSettingsFactory implements d_2 {

    private final StorageModule module;
    private final h_2 contextProvider;
    private final h_2 authProvider;
    private final h_2 clientProvider;
    private final h_2 storeProvider;
    private final h_2 loggerProvider;

    public ProfileSettingsFactory(StorageModule aModule, h_2 aContext, h_2 aAuth, h_2 aClient, h_2 aStore, h_2 aLogger) {
        module = aModule;
        contextProvider = aContext;
        authProvider = aAuth;
        clientProvider = aClient;
        storeProvider = aStore;
        loggerProvider = aLogger;
    }

    public static ProfileSettingsFactory create(StorageModule aModule, h_2 aContext, h_2 aAuth, h_2 aClient, h_2 aStore, h_2 aLogger) {
        return new ProfileSettingsFactory(aModule, aContext, aAuth, aClient, aStore, aLogger);
    }

    public static MappedStore provideProfileSettings(StorageModule aModule, Context aContext, ProviderSet aAuthApi, LocationAccessStatusMapper aLocationAccessStatusEntity, LocationAccessStatusSerializer aLocationAccessStatus, LocationPermissionStore aDataStore) {
        // The order is context, ProviderSet, mapper, serializer, then the permission store.
        return (MappedStore) g_2.e(aModule.createLocationAccessStatusStore(aContext, aAuthApi, aLocationAccessStatusEntity, aLocationAccessStatus, aDataStore));
    }

    @Override
    public MappedStore get() {
        // The logger provider supplies the LocationPermissionStore; a provider of the wrong type
        // fails at the cast.
        return provideProfileSettings(module, (Context) contextProvider.get(), (ProviderSet) authProvider.get(), (LocationAccessStatusMapper) clientProvider.get(), (LocationAccessStatusSerializer) storeProvider.get(), (LocationPermissionStore) loggerProvider.get());
    }
}
