/*
 * Supplies the PayNow AppScreen by asking DeliverToContactCheckoutFeature.Module on every get,
 * with no caching; the contact checkout component wraps it in DoubleCheck, so there it is built
 * once.
 */
package com.ixbevex.delivery.ui.delivertofriendcheckout;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliverToContactCheckoutFeature_Module_ProvidePayNowScreenFactory implements Factory<AppScreen> {
  private final DeliverToContactCheckoutFeature.Module module;

  public DeliverToContactCheckoutFeature_Module_ProvidePayNowScreenFactory(DeliverToContactCheckoutFeature.Module module) {
    this.module = module;
  }

  @Override
  public AppScreen get() {
    return providePayNowScreen(module);
  }

  public static DeliverToContactCheckoutFeature_Module_ProvidePayNowScreenFactory create(
      DeliverToContactCheckoutFeature.Module module) {
    return new DeliverToContactCheckoutFeature_Module_ProvidePayNowScreenFactory(module);
  }

  // Fails with a NullPointerException if the module returns null, so a null screen never reaches
  // the PayNowManager factory.
  public static AppScreen providePayNowScreen(DeliverToContactCheckoutFeature.Module module) {
    return Preconditions.checkNotNullFromProvides(module.providePayNowScreen());
  }
}
