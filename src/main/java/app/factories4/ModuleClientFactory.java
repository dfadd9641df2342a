package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import app.provider3.LayoutSettingsMapper;
import app.provider3.LayoutSettingsSerializer;

import android.content.Context;

import app.lazy.ProtoUpdateStep;

import app.store.MappedFlowStore;

/**
 * Wraps StorageModule.createMerchantDisplayTypeStore behind d_2 so each get() call builds a store
 * from the four h_2 dependencies.
 */
public final class ModuleClientFactory implements d_2 {

    private final StorageModule module;
    private final h_2 contextProvider;
    private final h_2 mapperProvider;
    private final h_2 serializerProvider;
    private final h_2 stepProvider;

    public ModuleClientFactory(StorageModule module, h_2 contextProvider, h_2 mapperProvider, h_2 serializerProvider, h_2 stepProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.mapperProvider = mapperProvider;
        this.serializerProvider = serializerProvider;
        this.stepProvider = stepProvider;
    }

    public static ModuleClientFactory create(StorageModule module, h_2 contextProvider, h_2 mapperProvider, h_2 serializerProvider, h_2 stepProvider) {
        return new ModuleClientFactory(module, contextProvider, mapperProvider, serializerProvider, stepProvider);
    }

    public static MappedFlowStore provideInstance(StorageModule module, Context context, LayoutSettingsMapper mapper, LayoutSettingsSerializer serializer, ProtoUpdateStep step) {
        // The result of createMerchantDisplayTypeStore passes through g_2.e before the cast, so
        // whatever g_2.e does to the value applies to every store built here.
        return (MappedFlowStore) g_2.e(module.createMerchantDisplayTypeStore(context, mapper, serializer, step));
    }

    @Override
    public MappedFlowStore get() {
        // Each h_2 is read on every call and cast to the type provideInstance expects; a provider
        // of the wrong type fails here with ClassCastException.
        return provideInstance(this.module, (Context) this.contextProvider.get(), (LayoutSettingsMapper) this.mapperProvider.get(), (LayoutSettingsSerializer) this.serializerProvider.get(), (ProtoUpdateStep) this.stepProvider.get());
    }
}
