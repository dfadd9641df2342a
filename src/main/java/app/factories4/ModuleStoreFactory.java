package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import android.content.Context;

import app.store.MappedFlowStore;

import app.content3.BannerSettingsSerializer;
import app.content3.PromoBannerMapper;

/**
 * Builds the promo banner MappedFlowStore from a Context, a mapper and a serializer, with no extra
 * store dependency.
 */
public final class ModuleStoreFactory implements d_2 {

    private final StorageModule module;
    private final h_2 contextProvider;
    private final h_2 mapperProvider;
    private final h_2 serializerProvider;

    public ModuleStoreFactory(StorageModule module, h_2 contextProvider, h_2 mapperProvider, h_2 serializerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.mapperProvider = mapperProvider;
        this.serializerProvider = serializerProvider;
    }

    public static ModuleStoreFactory create(StorageModule module, h_2 contextProvider, h_2 mapperProvider, h_2 serializerProvider) {
        return new ModuleStoreFactory(module, contextProvider, mapperProvider, serializerProvider);
    }

    public static MappedFlowStore provideInstance(StorageModule module, Context context, PromoBannerMapper mapper, BannerSettingsSerializer serializer) {
        // The result of createPromoBannerStore goes through g_2.e before the cast.
        return (MappedFlowStore) g_2.e(module.createPromoBannerStore(context, mapper, serializer));
    }

    @Override
    public MappedFlowStore get() {
        // The mapper and the serializer are read from their providers again on each get() call.
        return provideInstance(this.module, (Context) this.contextProvider.get(), (PromoBannerMapper) this.mapperProvider.get(), (BannerSettingsSerializer) this.serializerProvider.get());
    }
}
