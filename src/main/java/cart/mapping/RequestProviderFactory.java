package cart.mapping;

import RA.d_2;
import RA.h_2;

import store.MappedStore;

/**
 * Builds a new CartRepository on each get, reading the store from the source at that moment rather
 * than at construction.
 */
public final class RequestProviderFactory implements d_2 {
    private final h_2 source;
    
    public RequestProviderFactory(h_2 source) {
        this.source = source;
    }
    
    public static RequestProviderFactory of(h_2 source) {
        return new RequestProviderFactory(source);
    }
    
    @Override
    public CartRepository get() {
        // The source must yield a MappedStore; anything else fails here with a ClassCastException.
        return create((MappedStore) source.get());
    }
    
    public static CartRepository create(MappedStore store) {
        return new CartRepository(store);
    }
}
