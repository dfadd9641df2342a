/*
 * Supplies the PayNow AppScreen by calling providePayNowScreen on the held
 * ActiveOrdersFeature.Module, throwing NullPointerException if that returns null; get() and the
 * static method do the same work and nothing is cached here.
 */
package com.ixbevex.orders.ui.active;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActiveOrdersFeature_Module_ProvidePayNowScreenFactory implements Factory<AppScreen> {
  private final ActiveOrdersFeature.Module module;

  public ActiveOrdersFeature_Module_ProvidePayNowScreenFactory(ActiveOrdersFeature.Module module) {
    this.module = module;
  }

  @Override
  public AppScreen get() {
    return providePayNowScreen(module);
  }

  public static ActiveOrdersFeature_Module_ProvidePayNowScreenFactory create(
      ActiveOrdersFeature.Module module) {
    return new ActiveOrdersFeature_Module_ProvidePayNowScreenFactory(module);
  }

  public static AppScreen providePayNowScreen(ActiveOrdersFeature.Module module) {
    return Preconditions.checkNotNullFromProvides(module.providePayNowScreen());
  }
}
