/*
 * Supplies the PayNow AppScreen from HistoryOrderListFeature.Module and throws if the module
 * returns null. The order-history component wraps create's result in DoubleCheck, so the module is
 * asked once per component.
 */
package com.ixbevex.orders.ui.history;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryOrderListFeature_Module_ProvidePayNowScreenFactory implements Factory<AppScreen> {
  private final HistoryOrderListFeature.Module module;

  public HistoryOrderListFeature_Module_ProvidePayNowScreenFactory(
      HistoryOrderListFeature.Module module) {
    this.module = module;
  }

  @Override
  public AppScreen get() {
    return providePayNowScreen(module);
  }

  public static HistoryOrderListFeature_Module_ProvidePayNowScreenFactory create(
      HistoryOrderListFeature.Module module) {
    return new HistoryOrderListFeature_Module_ProvidePayNowScreenFactory(module);
  }

  public static AppScreen providePayNowScreen(HistoryOrderListFeature.Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePayNowScreen());
  }
}
