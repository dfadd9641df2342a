/*
 * Obtains the mobile settings share data store from the nested module's provider method, which
 * takes no arguments, and keeps only the module reference. get() routes through the static provide
 * method, which null-checks the module's result before returning it.
 */
package com.ixbevex.catalog.ui.details.merchantgroup;

import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvideMobileSettingsShareStoreFactory
    implements Factory<MobileSettingsShareDataStore> {

  private final CatalogMerchantGroupListFeature.CatalogMerchantGroupModule module;

  public CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvideMobileSettingsShareStoreFactory(
      CatalogMerchantGroupListFeature.CatalogMerchantGroupModule module) {
    this.module = module;
  }

  @Override
  public MobileSettingsShareDataStore get() {
    // The module method runs on every call, so whether calls share one store is up to the module.
    return provideMobileSettingsShareStore(module);
  }

  public static CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvideMobileSettingsShareStoreFactory create(
      CatalogMerchantGroupListFeature.CatalogMerchantGroupModule module) {
    return new CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvideMobileSettingsShareStoreFactory(module);
  }

  public static MobileSettingsShareDataStore provideMobileSettingsShareStore(
      CatalogMerchantGroupListFeature.CatalogMerchantGroupModule instance) {
    // A null return fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileSettingsShareStore());
  }
}
