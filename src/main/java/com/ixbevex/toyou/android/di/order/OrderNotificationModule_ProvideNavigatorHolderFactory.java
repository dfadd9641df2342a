/*
 * Hands out the NavigatorHolder from OrderNotificationModule.provideNavigatorHolder as a Dagger
 * Factory. Both get and the static provideNavigatorHolder take the same path, and a null from the
 * module fails at checkNotNullFromProvides instead of being injected.
 */
package com.ixbevex.toyou.android.di.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.NavigatorHolder;

public final class OrderNotificationModule_ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final OrderNotificationModule module;

  public OrderNotificationModule_ProvideNavigatorHolderFactory(OrderNotificationModule module) {
    this.module = module;
  }

  @Override
  public NavigatorHolder get() {
    return provideNavigatorHolder(module);
  }

  public static OrderNotificationModule_ProvideNavigatorHolderFactory create(
      OrderNotificationModule module) {
    return new OrderNotificationModule_ProvideNavigatorHolderFactory(module);
  }

  /**
   * Calls the module every time it is used, and nothing in this class caches the result.
   */
  public static NavigatorHolder provideNavigatorHolder(OrderNotificationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigatorHolder());
  }
}
