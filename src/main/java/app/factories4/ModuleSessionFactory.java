package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.torsarel.WelleLorMapper;
import app.torsarel.WelleLorSerializer;

import android.content.Context;

import app.config2.SettingsStore;

import app.store.MappedFlowStore;

/**
 * Builds the operation-area MappedFlowStore through StorageModule.createWelleLorStore,
 * reading its four Provider dependencies on each get() call.
 */
public final class ModuleSessionFactory implements Factory {

    private final StorageModule module;
    private final Provider contextProvider;
    private final Provider mapperProvider;
    private final Provider serializerProvider;
    private final Provider storeProvider;

    public ModuleSessionFactory(StorageModule module, Provider contextProvider, Provider mapperProvider, Provider serializerProvider, Provider storeProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.mapperProvider = mapperProvider;
        this.serializerProvider = serializerProvider;
        this.storeProvider = storeProvider;
    }

    public static ModuleSessionFactory create(StorageModule module, Provider contextProvider, Provider mapperProvider, Provider serializerProvider, Provider storeProvider) {
        return new ModuleSessionFactory(module, contextProvider, mapperProvider, serializerProvider, storeProvider);
    }

    public static MappedFlowStore provideInstance(StorageModule module, Context context, WelleLorMapper mapper, WelleLorSerializer serializer, SettingsStore store) {
        // The return value goes through Preconditions.e before the cast, matching the other factories in
        // this package.
        return (MappedFlowStore) Preconditions.checkNotNullFromProvides(module.createWelleLorStore(context, mapper, serializer, store));
    }

    @Override
    public MappedFlowStore get() {
        // The casts must match the order of provideInstance's parameters; if two Provider fields were
        // swapped, this line would fail with ClassCastException.
        return provideInstance(this.module, (Context) this.contextProvider.get(), (WelleLorMapper) this.mapperProvider.get(), (WelleLorSerializer) this.serializerProvider.get(), (SettingsStore) this.storeProvider.get());
    }
}
