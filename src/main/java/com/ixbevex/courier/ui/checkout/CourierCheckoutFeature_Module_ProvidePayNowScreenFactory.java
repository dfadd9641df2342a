/*
 * Supplies the PayNow AppScreen by asking the feature module for it on each get(), with a static
 * entry point for callers that already hold the module.
 */
package com.ixbevex.courier.ui.checkout;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierCheckoutFeature_Module_ProvidePayNowScreenFactory implements Factory<AppScreen> {
  private final CourierCheckoutFeature.Module module;

  public CourierCheckoutFeature_Module_ProvidePayNowScreenFactory(CourierCheckoutFeature.Module module) {
    this.module = module;
  }

  @Override
  public AppScreen get() {
    return providePayNowScreen(module);
  }

  public static CourierCheckoutFeature_Module_ProvidePayNowScreenFactory create(
      CourierCheckoutFeature.Module module) {
    return new CourierCheckoutFeature_Module_ProvidePayNowScreenFactory(module);
  }

  public static AppScreen providePayNowScreen(CourierCheckoutFeature.Module instance) {
    // A null screen from the module fails here with NullPointerException instead of reaching the
    // PayNow manager that consumes it.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowScreen());
  }
}
