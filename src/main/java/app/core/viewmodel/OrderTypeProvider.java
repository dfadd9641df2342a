package app.core.viewmodel;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.ui.OrderType;
import app.ui.OrderTypeMapper;

public final class OrderTypeProvider implements d_2 {
    private final AppComponentImpl module;
    private final h_2 orderTypeMapperProvider;

    public OrderTypeProvider(AppComponentImpl module, h_2 orderTypeMapperProvider) {
        this.module = module;
        this.orderTypeMapperProvider = orderTypeMapperProvider;
    }

    /**
     * Keeps the module and the mapper provider; the mapper is resolved only on get.
     */
    public static OrderTypeProvider create(AppComponentImpl module, h_2 orderTypeMapperProvider) {
        return new OrderTypeProvider(module, orderTypeMapperProvider);
    }

    /**
     * The module builds OrderType from the mapper, and the result passes through g_2.e.
     */
    public static OrderType provideOrderType(AppComponentImpl module, OrderTypeMapper orderTypeMapper) {
        return g_2.e(module.orderType(orderTypeMapper));
    }

    @Override
    public OrderType get() {
        return provideOrderType(module, (OrderTypeMapper) orderTypeMapperProvider.get());
    }
}
