/*
 * Exposes OrderMapFeature.Module.providePayNowScreen as a Dagger Factory that needs no inputs. A
 * null from the module method throws in the static helper. The component memoizes the result, so
 * the pay-now manager receives one screen per component.
 */
package com.ixbevex.orders.ui.map;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderMapFeature_Module_ProvidePayNowScreenFactory implements Factory<AppScreen> {
  private final OrderMapFeature.Module module;

  public OrderMapFeature_Module_ProvidePayNowScreenFactory(OrderMapFeature.Module module) {
    this.module = module;
  }

  @Override
  public AppScreen get() {
    return providePayNowScreen(module);
  }

  public static OrderMapFeature_Module_ProvidePayNowScreenFactory create(
      OrderMapFeature.Module module) {
    return new OrderMapFeature_Module_ProvidePayNowScreenFactory(module);
  }

  public static AppScreen providePayNowScreen(OrderMapFeature.Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePayNowScreen());
  }
}
