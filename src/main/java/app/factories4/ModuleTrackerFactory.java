package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import android.content.Context;

import app.callbacks4.ProviderSet;

import cart.mapping.CartProtoMapper;
import cart.mapping.CartListSerializer;

import app.shoppingcart.ShoppingCartRepository;

import app.store.MappedStore;

/**
 * Builds the shopping cart MappedStore from the cart mapper and serializer, with
 * ShoppingCartRepository as a dependency.
 */
public final class ModuleTrackerFactory implements d_2 {

    private final StorageModule module;
    private final h_2 contextProvider;
    private final h_2 providerSetProvider;
    private final h_2 mapperProvider;
    private final h_2 serializerProvider;

    /**
     * The constructor assigns repositoryProvider, even though the field is declared after it; in
     * Java a field's position in the class does not change this assignment.
     */
    public ModuleTrackerFactory(StorageModule module, h_2 contextProvider, h_2 providerSetProvider, h_2 mapperProvider, h_2 serializerProvider, h_2 repositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.providerSetProvider = providerSetProvider;
        this.mapperProvider = mapperProvider;
        this.serializerProvider = serializerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    private final h_2 repositoryProvider;

    public static ModuleTrackerFactory create(StorageModule module, h_2 contextProvider, h_2 providerSetProvider, h_2 mapperProvider, h_2 serializerProvider, h_2 repositoryProvider) {
        return new ModuleTrackerFactory(module, contextProvider, providerSetProvider, mapperProvider, serializerProvider, repositoryProvider);
    }

    public static MappedStore provideInstance(StorageModule module, Context context, ProviderSet set, CartProtoMapper cartProtoMapper, CartListSerializer cartListSerializer, ShoppingCartRepository shoppingCartRepository) {
        // The result goes through g_2.e before the cast.
        return (MappedStore) g_2.e(module.createShoppingCartStore(context, set, cartProtoMapper, cartListSerializer, shoppingCartRepository));
    }

    @Override
    public MappedStore get() {
        // The casts follow the order of provideInstance's parameters; a mismatch fails here with
        // ClassCastException.
        return provideInstance(this.module, (Context) this.contextProvider.get(), (ProviderSet) this.providerSetProvider.get(), (CartProtoMapper) this.mapperProvider.get(), (CartListSerializer) this.serializerProvider.get(), (ShoppingCartRepository) this.repositoryProvider.get());
    }
}
