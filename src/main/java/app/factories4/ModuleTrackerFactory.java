/*
 * Produces a MappedStore via StorageModule.createShoppingCartStore from a Context, a ProviderSet,
 * a CartProtoMapper, a CartListSerializer and a ShoppingCartRepository. Construction stores the
 * module and the five Providers. get() resolves them and routes them through the static
 * provideInstance, the only caller of the module method.
 */
package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import app.callbacks4.ProviderSet;

import cart.mapping.CartProtoMapper;
import cart.mapping.CartListSerializer;

import app.shoppingcart.ShoppingCartRepository;

import app.store.MappedStore;

public final class ModuleTrackerFactory implements Factory {

    private final StorageModule module;
    private final Provider contextProvider;
    private final Provider providerSetProvider;
    private final Provider mapperProvider;
    private final Provider serializerProvider;

    public ModuleTrackerFactory(StorageModule module, Provider contextProvider, Provider providerSetProvider, Provider mapperProvider, Provider serializerProvider, Provider repositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.providerSetProvider = providerSetProvider;
        this.mapperProvider = mapperProvider;
        this.serializerProvider = serializerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Declared below the constructor, but it is still assigned there: as a final field with no
     * initializer it must be set in every constructor, and its position in the source has no
     * effect.
     */
    private final Provider repositoryProvider;

    public static ModuleTrackerFactory create(StorageModule module, Provider contextProvider, Provider providerSetProvider, Provider mapperProvider, Provider serializerProvider, Provider repositoryProvider) {
        return new ModuleTrackerFactory(module, contextProvider, providerSetProvider, mapperProvider, serializerProvider, repositoryProvider);
    }

    /**
     * A null from the module method becomes a NullPointerException in checkNotNullFromProvides
     * instead of a null MappedStore.
     */
    public static MappedStore provideInstance(StorageModule module, Context context, ProviderSet set, CartProtoMapper cartProtoMapper, CartListSerializer cartListSerializer, ShoppingCartRepository shoppingCartRepository) {
        // The result goes through Preconditions.e before the cast.
        return (MappedStore) Preconditions.checkNotNullFromProvides(module.createShoppingCartStore(context, set, cartProtoMapper, cartListSerializer, shoppingCartRepository));
    }

    @Override
    public MappedStore get() {
        // The Providers are read in argument order on every call, and a wrong binding shows up
        // here as ClassCastException.
        return provideInstance(this.module, (Context) this.contextProvider.get(), (ProviderSet) this.providerSetProvider.get(), (CartProtoMapper) this.mapperProvider.get(), (CartListSerializer) this.serializerProvider.get(), (ShoppingCartRepository) this.repositoryProvider.get());
    }
}
