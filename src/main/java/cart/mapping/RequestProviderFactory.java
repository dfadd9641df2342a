/*
 * Dagger factory that builds a new CartRepository on each get call. It pulls a fresh value from
 * the wrapped Provider every time and casts it to MappedStore, which throws ClassCastException if
 * the provider yields anything else.
 */
package cart.mapping;

import dagger.internal.Factory;
import dagger.internal.Provider;

import store.MappedStore;

public final class RequestProviderFactory implements Factory {
    private final Provider source;
    
    public RequestProviderFactory(Provider source) {
        this.source = source;
    }
    
    public static RequestProviderFactory of(Provider source) {
        return new RequestProviderFactory(source);
    }
    
    @Override
    public CartRepository get() {
        return create((MappedStore) source.get());
    }
    
    public static CartRepository create(MappedStore store) {
        return new CartRepository(store);
    }
}
