package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import android.content.Context;

import app.callbacks4.ProviderSet;
import app.factory7.FeatureTogglesProtoMapper;
import app.factory7.FeatureTogglesSerializer;
import app.stores.MappedStore;

/**
 * Builds the feature toggles store through StorageModule.
 */
public final class TaxiFactory implements d_2 {

    private final StorageModule module;
    private final h_2 contextProvider;
    private final h_2 authProvider;
    private final h_2 clientProvider;
    private final h_2 loggerProvider;

    public TaxiFactory(StorageModule aModule, h_2 aContext, h_2 aAuth, h_2 aClient, h_2 aLogger) {
        module = aModule;
        contextProvider = aContext;
        authProvider = aAuth;
        clientProvider = aClient;
        loggerProvider = aLogger;
    }

    public static TaxiFactory create(StorageModule aModule, h_2 aContext, h_2 aAuth, h_2 aClient, h_2 aLogger) {
        return new TaxiFactory(aModule, aContext, aAuth, aClient, aLogger);
    }

    public static MappedStore provideTaxi(StorageModule aModule, Context aContext, ProviderSet aAuthApi, FeatureTogglesProtoMapper aFeatureTogglesEntity, FeatureTogglesSerializer aFeatureToggles) {
        // The order is context, ProviderSet, mapper, then serializer.
        return (MappedStore) g_2.e(aModule.createFeatureTogglesStore(aContext, aAuthApi, aFeatureTogglesEntity, aFeatureToggles));
    }

    @Override
    public MappedStore get() {
        // The client provider supplies the mapper and the logger provider the serializer.
        return provideTaxi(module, (Context) contextProvider.get(), (ProviderSet) authProvider.get(), (FeatureTogglesProtoMapper) clientProvider.get(), (FeatureTogglesSerializer) loggerProvider.get());
    }
}
