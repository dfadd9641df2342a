/*
 * Supplies the AppScreen list type from the order history module. get() delegates to the static
 * provideConfig, passing the module captured at construction; provideConfig calls provideListType
 * and throws if it returns null. OrdersComponent wraps create() in DoubleCheck, so the value is
 * computed only once per component.
 */
package app.orders.di;

import app.route.AppScreen;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigProvider implements Provider {
  private final OrderHistoryModule.OrderHistoryProvider orderHistoryProvider;


    public ConfigProvider(OrderHistoryModule.OrderHistoryProvider orderHistoryProvider) {
        this.orderHistoryProvider = orderHistoryProvider;
    }

    public static ConfigProvider create(OrderHistoryModule.OrderHistoryProvider module) {
    return new ConfigProvider(module);
  }

  public static AppScreen provideConfig(OrderHistoryModule.OrderHistoryProvider module) {
    return (AppScreen) Preconditions.checkNotNullFromProvides(module.provideListType());
  }

  @Override
  public AppScreen get() {
    return provideConfig(orderHistoryProvider);
  }
}
