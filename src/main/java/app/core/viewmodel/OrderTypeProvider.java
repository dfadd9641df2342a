/*
 * Dagger factory for OrderType. get takes an OrderTypeMapper from its provider and passes it to
 * provideOrderType, which has the module build the value and rejects a null. create builds the
 * factory.
 */
package app.core.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.checkout.model2.OrderType;
import app.ui.OrderTypeMapper;

public final class OrderTypeProvider implements Factory {
    private final AppComponentImpl module;
    private final Provider orderTypeMapperProvider;

    public OrderTypeProvider(AppComponentImpl module, Provider orderTypeMapperProvider) {
        this.module = module;
        this.orderTypeMapperProvider = orderTypeMapperProvider;
    }

    public static OrderTypeProvider create(AppComponentImpl module, Provider orderTypeMapperProvider) {
        return new OrderTypeProvider(module, orderTypeMapperProvider);
    }

    /**
     * The module builds OrderType from the mapper, and the result passes through Preconditions.e.
     */
    public static OrderType provideOrderType(AppComponentImpl module, OrderTypeMapper orderTypeMapper) {
        return Preconditions.checkNotNullFromProvides(module.orderType(orderTypeMapper));
    }

    @Override
    public OrderType get() {
        // The mapper is fetched anew on every call. A provider of the wrong type fails at this
        // runtime cast with ClassCastException.
        return provideOrderType(module, (OrderTypeMapper) orderTypeMapperProvider.get());
    }
}
