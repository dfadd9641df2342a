/*
 * Singleton Dagger factory whose get and create both return a newly constructed CartProtoMapper
 * each time, with no caching.
 */
package cart.mapping;

import dagger.internal.Factory;

public final class StateProvider implements Factory {
    public static StateProvider getInstance() {
        return Holder.INSTANCE;
    }
    
    @Override
    public CartProtoMapper get() {
        return create();
    }
    
    public static CartProtoMapper create() {
        return new CartProtoMapper();
    }
    
    private abstract static class Holder {
        static final StateProvider INSTANCE = new StateProvider();
    }
}
