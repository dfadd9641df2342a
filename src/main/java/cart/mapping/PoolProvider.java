/*
 * Dagger factory that hands out a new CartListSerializer on every get or create call, while the
 * factory itself is a single instance created lazily through a nested holder class.
 */
package cart.mapping;

import dagger.internal.Factory;

public final class PoolProvider implements Factory {
    public static PoolProvider getInstance() {
        return Holder.INSTANCE;
    }
    
    @Override
    public CartListSerializer get() {
        return create();
    }
    
    public static CartListSerializer create() {
        return new CartListSerializer();
    }
    
    private abstract static class Holder {
        static final PoolProvider INSTANCE = new PoolProvider();
    }
}
