/*
 * Supplies the pay-now AppScreen from the order details Module, through either get() or the static
 * method.
 */
package com.ixbevex.orders.ui.details;

import app.route.AppScreen;
import com.ixbevex.orders.ui.details.OrderDetailsFeature.Module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailsFeature_Module_ProvidePayNowScreenFactory implements Factory<AppScreen> {
  private final Module module;

  public OrderDetailsFeature_Module_ProvidePayNowScreenFactory(Module module) {
    this.module = module;
  }

  @Override
  public AppScreen get() {
    return providePayNowScreen(module);
  }

  public static OrderDetailsFeature_Module_ProvidePayNowScreenFactory create(Module module) {
    return new OrderDetailsFeature_Module_ProvidePayNowScreenFactory(module);
  }

  public static AppScreen providePayNowScreen(Module instance) {
    // A null screen from the module raises NullPointerException here; caching is left to the
    // caller, and the order details component adds it with DoubleCheck.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowScreen());
  }
}
