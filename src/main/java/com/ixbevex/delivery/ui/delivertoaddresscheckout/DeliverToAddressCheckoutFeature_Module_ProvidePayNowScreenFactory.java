/*
 * Supplies the pay-now AppScreen by calling the feature module's providePayNowScreen. It takes no
 * other inputs, and the component wraps it in DoubleCheck, so the screen is built once per
 * component.
 */
package com.ixbevex.delivery.ui.delivertoaddresscheckout;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeliverToAddressCheckoutFeature_Module_ProvidePayNowScreenFactory implements Factory<AppScreen> {
  private final DeliverToAddressCheckoutFeature.Module module;

  public DeliverToAddressCheckoutFeature_Module_ProvidePayNowScreenFactory(
      DeliverToAddressCheckoutFeature.Module module) {
    this.module = module;
  }

  @Override
  public AppScreen get() {
    // Delegates to the static method, so both paths share the same null check.
    return providePayNowScreen(module);
  }

  public static DeliverToAddressCheckoutFeature_Module_ProvidePayNowScreenFactory create(
      DeliverToAddressCheckoutFeature.Module module) {
    return new DeliverToAddressCheckoutFeature_Module_ProvidePayNowScreenFactory(module);
  }

  public static AppScreen providePayNowScreen(DeliverToAddressCheckoutFeature.Module instance) {
    // Throws NullPointerException if the module returns a null screen, so PayNowManager never
    // receives one.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowScreen());
  }
}
