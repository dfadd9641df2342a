package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.provider3.LayoutSettingsMapper;
import app.provider3.LayoutSettingsSerializer;

import android.content.Context;

import app.lazy.ProtoUpdateStep;

import app.store.MappedFlowStore;

/**
 * Wraps StorageModule.createMerchantDisplayTypeStore behind Factory so each get() call builds a store
 * from the four Provider dependencies.
 */
public final class ModuleClientFactory implements Factory {

    private final StorageModule module;
    private final Provider contextProvider;
    private final Provider mapperProvider;
    private final Provider serializerProvider;
    private final Provider stepProvider;

    public ModuleClientFactory(StorageModule module, Provider contextProvider, Provider mapperProvider, Provider serializerProvider, Provider stepProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.mapperProvider = mapperProvider;
        this.serializerProvider = serializerProvider;
        this.stepProvider = stepProvider;
    }

    public static ModuleClientFactory create(StorageModule module, Provider contextProvider, Provider mapperProvider, Provider serializerProvider, Provider stepProvider) {
        return new ModuleClientFactory(module, contextProvider, mapperProvider, serializerProvider, stepProvider);
    }

    public static MappedFlowStore provideInstance(StorageModule module, Context context, LayoutSettingsMapper mapper, LayoutSettingsSerializer serializer, ProtoUpdateStep step) {
        // The result of createMerchantDisplayTypeStore passes through Preconditions.e before the cast, so
        // whatever Preconditions.e does to the value applies to every store built here.
        return (MappedFlowStore) Preconditions.checkNotNullFromProvides(module.createMerchantDisplayTypeStore(context, mapper, serializer, step));
    }

    @Override
    public MappedFlowStore get() {
        // Each Provider is read on every call and cast to the type provideInstance expects; a provider
        // of the wrong type fails here with ClassCastException.
        return provideInstance(this.module, (Context) this.contextProvider.get(), (LayoutSettingsMapper) this.mapperProvider.get(), (LayoutSettingsSerializer) this.serializerProvider.get(), (ProtoUpdateStep) this.stepProvider.get());
    }
}
