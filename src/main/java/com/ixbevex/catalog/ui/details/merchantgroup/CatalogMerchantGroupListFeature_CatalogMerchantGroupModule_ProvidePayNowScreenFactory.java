/*
 * Supplies the AppScreen returned by the nested module's providePayNowScreen method. get()
 * delegates through the static provide method, using the module kept from construction.
 */
package com.ixbevex.catalog.ui.details.merchantgroup;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvidePayNowScreenFactory
    implements Factory<AppScreen> {

  private final CatalogMerchantGroupListFeature.CatalogMerchantGroupModule module;

  public CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvidePayNowScreenFactory(
      CatalogMerchantGroupListFeature.CatalogMerchantGroupModule module) {
    this.module = module;
  }

  @Override
  public AppScreen get() {
    // The module is called again on each invocation, and nothing is stored here.
    return providePayNowScreen(module);
  }

  public static CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvidePayNowScreenFactory create(
      CatalogMerchantGroupListFeature.CatalogMerchantGroupModule module) {
    return new CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvidePayNowScreenFactory(module);
  }

  public static AppScreen providePayNowScreen(
      CatalogMerchantGroupListFeature.CatalogMerchantGroupModule instance) {
    // A null AppScreen from the module is turned into NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowScreen());
  }
}
