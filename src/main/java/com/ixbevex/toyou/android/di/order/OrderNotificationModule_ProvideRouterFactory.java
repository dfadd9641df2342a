/*
 * Supplies the Router from OrderNotificationModule.provideRouter as a Dagger Factory. get forwards
 * to the static provideRouter, which rejects a null from the module.
 */
package com.ixbevex.toyou.android.di.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.Router;

public final class OrderNotificationModule_ProvideRouterFactory implements Factory<Router> {
  private final OrderNotificationModule module;

  public OrderNotificationModule_ProvideRouterFactory(OrderNotificationModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return provideRouter(module);
  }

  public static OrderNotificationModule_ProvideRouterFactory create(OrderNotificationModule module) {
    return new OrderNotificationModule_ProvideRouterFactory(module);
  }

  /**
   * Calls the module on each use, and this class keeps no cached Router.
   */
  public static Router provideRouter(OrderNotificationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouter());
  }
}
