/*
 * Dagger factory that asks StorageModule.createFeatureTogglesStore for a MappedStore from a
 * Context, a ProviderSet, a FeatureTogglesProtoMapper and a FeatureTogglesSerializer. get()
 * resolves the four providers, casts each and returns the module's store. A null store is rejected
 * by checkNotNullFromProvides.
 */
package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import app.callbacks4.ProviderSet;
import app.factory7.FeatureTogglesProtoMapper;
import app.factory7.FeatureTogglesSerializer;
import app.stores.MappedStore;

public final class TaxiFactory implements Factory {

    private final StorageModule module;
    private final Provider contextProvider;
    /**
     * The four providers are positional: Context, ProviderSet, mapper, serializer, matching the
     * casts in get().
     */
    private final Provider authProvider;
    private final Provider clientProvider;
    private final Provider loggerProvider;

    public TaxiFactory(StorageModule aModule, Provider aContext, Provider aAuth, Provider aClient, Provider aLogger) {
        module = aModule;
        contextProvider = aContext;
        authProvider = aAuth;
        clientProvider = aClient;
        loggerProvider = aLogger;
    }

    public static TaxiFactory create(StorageModule aModule, Provider aContext, Provider aAuth, Provider aClient, Provider aLogger) {
        return new TaxiFactory(aModule, aContext, aAuth, aClient, aLogger);
    }

    /**
     * Takes four arguments besides the module, one fewer than the other MappedStore factories in
     * this package.
     */
    public static MappedStore provideTaxi(StorageModule aModule, Context aContext, ProviderSet aAuthApi, FeatureTogglesProtoMapper aFeatureTogglesEntity, FeatureTogglesSerializer aFeatureToggles) {
        return (MappedStore) Preconditions.checkNotNullFromProvides(aModule.createFeatureTogglesStore(aContext, aAuthApi, aFeatureTogglesEntity, aFeatureToggles));
    }

    @Override
    public MappedStore get() {
        return provideTaxi(module, (Context) contextProvider.get(), (ProviderSet) authProvider.get(), (FeatureTogglesProtoMapper) clientProvider.get(), (FeatureTogglesSerializer) loggerProvider.get());
    }
}
