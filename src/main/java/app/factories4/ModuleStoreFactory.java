/*
 * Supplies a MappedFlowStore built by StorageModule.createPromoBannerStore from a Context, a
 * PromoBannerMapper and a BannerSettingsSerializer. get() resolves these three from their
 * Providers and forwards them through the static provideInstance, which can also be called
 * directly with resolved values.
 */
package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import app.store.MappedFlowStore;

import app.content3.BannerSettingsSerializer;
import app.content3.PromoBannerMapper;

public final class ModuleStoreFactory implements Factory {

    private final StorageModule module;
    private final Provider contextProvider;
    private final Provider mapperProvider;
    private final Provider serializerProvider;

    public ModuleStoreFactory(StorageModule module, Provider contextProvider, Provider mapperProvider, Provider serializerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.mapperProvider = mapperProvider;
        this.serializerProvider = serializerProvider;
    }

    public static ModuleStoreFactory create(StorageModule module, Provider contextProvider, Provider mapperProvider, Provider serializerProvider) {
        return new ModuleStoreFactory(module, contextProvider, mapperProvider, serializerProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException for a null result, so a caller gets
     * either a non-null store or an exception.
     */
    public static MappedFlowStore provideInstance(StorageModule module, Context context, PromoBannerMapper mapper, BannerSettingsSerializer serializer) {
        // The result of createPromoBannerStore goes through Preconditions.e before the cast.
        return (MappedFlowStore) Preconditions.checkNotNullFromProvides(module.createPromoBannerStore(context, mapper, serializer));
    }

    @Override
    public MappedFlowStore get() {
        // The casts run on each call, so a misbound Provider fails here with ClassCastException.
        return provideInstance(this.module, (Context) this.contextProvider.get(), (PromoBannerMapper) this.mapperProvider.get(), (BannerSettingsSerializer) this.serializerProvider.get());
    }
}
