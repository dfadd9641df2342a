/*
 * Delegates store creation to StorageModule. get() pulls a Context, a WelleLorConverter, a
 * WelleLorSerializer and a RecentLocationAreasStore from four Providers, then passes them through
 * the static provideInstance to the module. The factory holds only the module and the Providers,
 * so any scoping or reuse of the built store is left to those Providers and to the module method.
 */
package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import app.brivalin.WelleLorConverter;
import app.brivalin.WelleLorSerializer;

import app.di.context.RecentLocationAreasStore;

import app.store.MappedFlowStore;

/**
 * Builds the recent operation-area id store through createRecentWelleLorIdsStore.
 */
public final class ModuleCacheFactory implements Factory {

    private final StorageModule module;
    private final Provider contextProvider;
    private final Provider converterProvider;
    private final Provider serializerProvider;
    /**
     * Supplies the fourth argument to the module method; its place in the constructor and in get()
     * must line up with provideInstance's last parameter.
     */
    private final Provider storeProvider;

    public ModuleCacheFactory(StorageModule module, Provider contextProvider, Provider converterProvider, Provider serializerProvider, Provider storeProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.converterProvider = converterProvider;
        this.serializerProvider = serializerProvider;
        this.storeProvider = storeProvider;
    }

    public static ModuleCacheFactory create(StorageModule module, Provider contextProvider, Provider converterProvider, Provider serializerProvider, Provider storeProvider) {
        return new ModuleCacheFactory(module, contextProvider, converterProvider, serializerProvider, storeProvider);
    }

    /**
     * This converter and serializer come from brivalin, not from the torsarel types
     * used by ModuleSessionFactory, so the two cannot be swapped.
     */
    public static MappedFlowStore provideInstance(StorageModule module, Context context, WelleLorConverter converter, WelleLorSerializer serializer, RecentLocationAreasStore store) {
        // checkNotNullFromProvides returns a non-null argument unchanged, so the cast only narrows
        // its declared type; a null throws NullPointerException here.
        return (MappedFlowStore) Preconditions.checkNotNullFromProvides(module.createRecentWelleLorIdsStore(context, converter, serializer, store));
    }

    @Override
    public MappedFlowStore get() {
        // The casts happen at call time, so a Provider bound to the wrong type surfaces as
        // ClassCastException on the first get(), not at construction.
        return provideInstance(this.module, (Context) this.contextProvider.get(), (WelleLorConverter) this.converterProvider.get(), (WelleLorSerializer) this.serializerProvider.get(), (RecentLocationAreasStore) this.storeProvider.get());
    }
}
