/*
 * Supplies the PayNow AppScreen from MerchantListFeature.Module, calling the module on every get;
 * callers wanting a single instance must wrap it, as the component does with DoubleCheck.
 */
package com.ixbevex.catalog.ui.categorymerchantlist;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MerchantListFeature_Module_ProvidePayNowScreenFactory implements Factory<AppScreen> {
  private final MerchantListFeature.Module module;

  public MerchantListFeature_Module_ProvidePayNowScreenFactory(MerchantListFeature.Module module) {
    this.module = module;
  }

  @Override
  public AppScreen get() {
    return providePayNowScreen(module);
  }

  public static MerchantListFeature_Module_ProvidePayNowScreenFactory create(
      MerchantListFeature.Module module) {
    return new MerchantListFeature_Module_ProvidePayNowScreenFactory(module);
  }

  public static AppScreen providePayNowScreen(MerchantListFeature.Module instance) {
    // A null screen from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowScreen());
  }
}
