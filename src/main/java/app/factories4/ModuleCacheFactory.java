package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import android.content.Context;

import app.brivalin.WelleLorConverter;
import app.brivalin.WelleLorSerializer;

import app.di.context.RecentLocationAreasStore;

import app.store.MappedFlowStore;

/**
 * Builds the recent operation-area id store through createRecentWelleLorIdsStore.
 */
public final class ModuleCacheFactory implements d_2 {

    private final StorageModule module;
    private final h_2 contextProvider;
    private final h_2 converterProvider;
    private final h_2 serializerProvider;
    private final h_2 storeProvider;

    public ModuleCacheFactory(StorageModule module, h_2 contextProvider, h_2 converterProvider, h_2 serializerProvider, h_2 storeProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.converterProvider = converterProvider;
        this.serializerProvider = serializerProvider;
        this.storeProvider = storeProvider;
    }

    public static ModuleCacheFactory create(StorageModule module, h_2 contextProvider, h_2 converterProvider, h_2 serializerProvider, h_2 storeProvider) {
        return new ModuleCacheFactory(module, contextProvider, converterProvider, serializerProvider, storeProvider);
    }

    /**
     * This converter and serializer come from brivalin, not from the torsarel types
     * used by ModuleSessionFactory, so the two cannot be swapped.
     */
    public static MappedFlowStore provideInstance(StorageModule module, Context context, WelleLorConverter converter, WelleLorSerializer serializer, RecentLocationAreasStore store) {
        return (MappedFlowStore) g_2.e(module.createRecentWelleLorIdsStore(context, converter, serializer, store));
    }

    @Override
    public MappedFlowStore get() {
        // The argument order must stay aligned with provideInstance; each cast fails with
        // ClassCastException if a provider gives the wrong type.
        return provideInstance(this.module, (Context) this.contextProvider.get(), (WelleLorConverter) this.converterProvider.get(), (WelleLorSerializer) this.serializerProvider.get(), (RecentLocationAreasStore) this.storeProvider.get());
    }
}
