package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import app.torsarel.WelleLorMapper;
import app.torsarel.WelleLorSerializer;

import android.content.Context;

import app.config2.SettingsStore;

import app.store.MappedFlowStore;

/**
 * Builds the operation-area MappedFlowStore through StorageModule.createWelleLorStore,
 * reading its four h_2 dependencies on each get() call.
 */
public final class ModuleSessionFactory implements d_2 {

    private final StorageModule module;
    private final h_2 contextProvider;
    private final h_2 mapperProvider;
    private final h_2 serializerProvider;
    private final h_2 storeProvider;

    public ModuleSessionFactory(StorageModule module, h_2 contextProvider, h_2 mapperProvider, h_2 serializerProvider, h_2 storeProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.mapperProvider = mapperProvider;
        this.serializerProvider = serializerProvider;
        this.storeProvider = storeProvider;
    }

    public static ModuleSessionFactory create(StorageModule module, h_2 contextProvider, h_2 mapperProvider, h_2 serializerProvider, h_2 storeProvider) {
        return new ModuleSessionFactory(module, contextProvider, mapperProvider, serializerProvider, storeProvider);
    }

    public static MappedFlowStore provideInstance(StorageModule module, Context context, WelleLorMapper mapper, WelleLorSerializer serializer, SettingsStore store) {
        // The return value goes through g_2.e before the cast, matching the other factories in
        // this package.
        return (MappedFlowStore) g_2.e(module.createWelleLorStore(context, mapper, serializer, store));
    }

    @Override
    public MappedFlowStore get() {
        // The casts must match the order of provideInstance's parameters; if two h_2 fields were
        // swapped, this line would fail with ClassCastException.
        return provideInstance(this.module, (Context) this.contextProvider.get(), (WelleLorMapper) this.mapperProvider.get(), (WelleLorSerializer) this.serializerProvider.get(), (SettingsStore) this.storeProvider.get());
    }
}
