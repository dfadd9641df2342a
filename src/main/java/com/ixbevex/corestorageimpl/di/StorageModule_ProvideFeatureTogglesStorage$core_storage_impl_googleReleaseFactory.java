/*
 * Produces the feature toggles storage from StorageModule using a context, a mapper and a
 * serializer. Unlike the auth token, auto-save and card rule storages, it has no migration step.
 * The wiring arrives through create or the constructor. get resolves the three providers and
 * delegates to the static provide method, which null-checks the module's result.
 */
package com.ixbevex.corestorageimpl.di;

import android.content.Context;

import com.ixbevex.coreentity.entity.settings.FeatureToggles;
import com.ixbevex.corestorageimpl.base.Storage;
import com.ixbevex.corestorageimpl.model.settings.FeatureTogglesMapper;
import com.ixbevex.corestorageimpl.model.settings.FeatureTogglesSerializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The module and three providers are all the state, and nothing that gets built is kept across get
 * calls.
 */
public final class StorageModule_ProvideFeatureTogglesStorage$core_storage_impl_googleReleaseFactory implements Factory<Storage<FeatureToggles>> {
    private final Provider<Context> contextProvider;
    private final Provider<FeatureTogglesMapper> mapperProvider;
    private final StorageModule module;
    private final Provider<FeatureTogglesSerializer> serializerProvider;

    /**
     * provider is the context, provider2 the mapper and provider3 the serializer, in the order
     * that get forwards them.
     */
    public StorageModule_ProvideFeatureTogglesStorage$core_storage_impl_googleReleaseFactory(StorageModule storageModule, Provider<Context> provider, Provider<FeatureTogglesMapper> provider2, Provider<FeatureTogglesSerializer> provider3) {
        this.module = storageModule;
        this.contextProvider = provider;
        this.mapperProvider = provider2;
        this.serializerProvider = provider3;
    }

    @Override // javax.inject.Provider
    public Storage<FeatureToggles> get() {
        // All three providers are consulted on each call, context first.
        return provideFeatureTogglesStorage$core_storage_impl_googleRelease(this.module, this.contextProvider.get(), this.mapperProvider.get(), this.serializerProvider.get());
    }

    public static StorageModule_ProvideFeatureTogglesStorage$core_storage_impl_googleReleaseFactory create(StorageModule storageModule, Provider<Context> provider, Provider<FeatureTogglesMapper> provider2, Provider<FeatureTogglesSerializer> provider3) {
        return new StorageModule_ProvideFeatureTogglesStorage$core_storage_impl_googleReleaseFactory(storageModule, provider, provider2, provider3);
    }

    public static Storage<FeatureToggles> provideFeatureTogglesStorage$core_storage_impl_googleRelease(StorageModule storageModule, Context context, FeatureTogglesMapper featureTogglesMapper, FeatureTogglesSerializer featureTogglesSerializer) {
        // A null storage from the module triggers a NullPointerException from
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(storageModule.provideFeatureTogglesStorage$core_storage_impl_googleRelease(context, featureTogglesMapper, featureTogglesSerializer));
    }
}
