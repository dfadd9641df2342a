/*
 * Supplies a MappedFlowStore to the Dagger graph. It hands a Context, a MapProtoConverter and a
 * ProtoSerializer, each read from its Provider, to StorageModule.createSearchHistoryStore. The
 * static create and provideInstance pair lets generated code either build the factory or call the
 * provision directly with values already in hand.
 */
package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import datastore.map.MapProtoConverter;
import datastore.map.ProtoSerializer;

import app.store.MappedFlowStore;

public final class ModuleAuthFactory implements Factory {

    /**
     * The module instance whose create method does the building; it is held as given and never
     * replaced.
     */
    private final StorageModule module;
    private final Provider contextProvider;
    private final Provider converterProvider;
    private final Provider serializerProvider;

    public ModuleAuthFactory(StorageModule module, Provider contextProvider, Provider converterProvider, Provider serializerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.converterProvider = converterProvider;
        this.serializerProvider = serializerProvider;
    }

    public static ModuleAuthFactory create(StorageModule module, Provider contextProvider, Provider converterProvider, Provider serializerProvider) {
        return new ModuleAuthFactory(module, contextProvider, converterProvider, serializerProvider);
    }

    /**
     * Takes dependencies that are already resolved, so it can be called without any Provider. If
     * the module method returns null, checkNotNullFromProvides throws NullPointerException instead
     * of returning.
     */
    public static MappedFlowStore provideInstance(StorageModule module, Context context, MapProtoConverter mapProtoConverter, ProtoSerializer protoSerializer) {
        // The result goes through Preconditions.e before the cast to MappedFlowStore.
        return (MappedFlowStore) Preconditions.checkNotNullFromProvides(module.createSearchHistoryStore(context, mapProtoConverter, protoSerializer));
    }

    @Override
    public MappedFlowStore get() {
        // No instance is cached here, so every call asks the three Providers again and calls the
        // module method again.
        return provideInstance(this.module, (Context) this.contextProvider.get(), (MapProtoConverter) this.converterProvider.get(), (ProtoSerializer) this.serializerProvider.get());
    }
}
