/*
 * Dagger factory that asks StorageModule.createLocationAccessStatusStore for a MappedStore, built
 * from a Context, a ProviderSet, a LocationAccessStatusMapper, a LocationAccessStatusSerializer
 * and a LocationPermissionStore. Each get() resolves the five providers, casts each to its type
 * and returns the module's store. checkNotNullFromProvides turns a null store into a
 * NullPointerException.
 */
package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import app.callbacks4.ProviderSet;
import app.context.LocationPermissionStore;
import com.ixbevex.corestorageimpl.model.locationstatus.LocationAccessStatusMapper;
import com.ixbevex.corestorageimpl.model.locationstatus.LocationAccessStatusSerializer;
import app.stores.MappedStore;

public final class ProfileSettingsFactory implements Factory {

    private final StorageModule module;
    /**
     * All five providers are positional and must supply, in order, the Context, ProviderSet,
     * mapper, serializer and LocationPermissionStore that get() casts them to.
     */
    private final Provider contextProvider;
    private final Provider authProvider;
    private final Provider clientProvider;
    private final Provider storeProvider;
    private final Provider loggerProvider;

    public ProfileSettingsFactory(StorageModule aModule, Provider aContext, Provider aAuth, Provider aClient, Provider aStore, Provider aLogger) {
        module = aModule;
        contextProvider = aContext;
        authProvider = aAuth;
        clientProvider = aClient;
        storeProvider = aStore;
        loggerProvider = aLogger;
    }

    public static ProfileSettingsFactory create(StorageModule aModule, Provider aContext, Provider aAuth, Provider aClient, Provider aStore, Provider aLogger) {
        return new ProfileSettingsFactory(aModule, aContext, aAuth, aClient, aStore, aLogger);
    }

    public static MappedStore provideProfileSettings(StorageModule aModule, Context aContext, ProviderSet aAuthApi, LocationAccessStatusMapper aLocationAccessStatusEntity, LocationAccessStatusSerializer aLocationAccessStatus, LocationPermissionStore aDataStore) {
        return (MappedStore) Preconditions.checkNotNullFromProvides(aModule.createLocationAccessStatusStore(aContext, aAuthApi, aLocationAccessStatusEntity, aLocationAccessStatus, aDataStore));
    }

    @Override
    public MappedStore get() {
        // Arguments are evaluated before the call, so a provider that throws or returns the wrong
        // type stops construction before the module is reached.
        return provideProfileSettings(module, (Context) contextProvider.get(), (ProviderSet) authProvider.get(), (LocationAccessStatusMapper) clientProvider.get(), (LocationAccessStatusSerializer) storeProvider.get(), (LocationPermissionStore) loggerProvider.get());
    }
}
