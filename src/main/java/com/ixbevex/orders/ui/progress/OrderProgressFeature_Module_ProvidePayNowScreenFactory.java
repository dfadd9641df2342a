/*
 * Provides the AppScreen the PayNow manager is built with by asking the feature module. It takes
 * no other input, and get() calls the module afresh each time.
 */
package com.ixbevex.orders.ui.progress;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderProgressFeature_Module_ProvidePayNowScreenFactory implements Factory<AppScreen> {
  private final OrderProgressFeature.Module module;

  public OrderProgressFeature_Module_ProvidePayNowScreenFactory(OrderProgressFeature.Module module) {
    this.module = module;
  }

  @Override
  public AppScreen get() {
    return providePayNowScreen(module);
  }

  public static OrderProgressFeature_Module_ProvidePayNowScreenFactory create(
      OrderProgressFeature.Module module) {
    return new OrderProgressFeature_Module_ProvidePayNowScreenFactory(module);
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static AppScreen providePayNowScreen(OrderProgressFeature.Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePayNowScreen());
  }
}
