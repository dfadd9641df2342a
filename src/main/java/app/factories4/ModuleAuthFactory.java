package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import android.content.Context;

import datastore.map.MapProtoConverter;
import datastore.map.ProtoSerializer;

import app.store.MappedFlowStore;

/**
 * Builds the search history MappedFlowStore through createSearchHistoryStore, using the converter
 * and serializer from datastore.map.
 */
public final class ModuleAuthFactory implements d_2 {

    private final StorageModule module;
    private final h_2 contextProvider;
    private final h_2 converterProvider;
    private final h_2 serializerProvider;

    public ModuleAuthFactory(StorageModule module, h_2 contextProvider, h_2 converterProvider, h_2 serializerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.converterProvider = converterProvider;
        this.serializerProvider = serializerProvider;
    }

    public static ModuleAuthFactory create(StorageModule module, h_2 contextProvider, h_2 converterProvider, h_2 serializerProvider) {
        return new ModuleAuthFactory(module, contextProvider, converterProvider, serializerProvider);
    }

    public static MappedFlowStore provideInstance(StorageModule module, Context context, MapProtoConverter mapProtoConverter, ProtoSerializer protoSerializer) {
        // The result goes through g_2.e before the cast to MappedFlowStore.
        return (MappedFlowStore) g_2.e(module.createSearchHistoryStore(context, mapProtoConverter, protoSerializer));
    }

    @Override
    public MappedFlowStore get() {
        return provideInstance(this.module, (Context) this.contextProvider.get(), (MapProtoConverter) this.converterProvider.get(), (ProtoSerializer) this.serializerProvider.get());
    }
}
