/*
 * Obtains the merchant share data store from the nested module's provider method, which takes no
 * arguments. get() passes the stored module to the static provide method, which calls the module
 * and fails with NullPointerException if it returns null.
 */
package com.ixbevex.catalog.ui.details.merchantgroup;

import com.ixbevex.catalog.model.share.MerchantShareDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvideMerchantShareStoreFactory
    implements Factory<MerchantShareDataStore> {

  private final CatalogMerchantGroupListFeature.CatalogMerchantGroupModule module;

  public CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvideMerchantShareStoreFactory(
      CatalogMerchantGroupListFeature.CatalogMerchantGroupModule module) {
    this.module = module;
  }

  @Override
  public MerchantShareDataStore get() {
    // Each call goes back to the module, because this factory holds no store of its own.
    return provideMerchantShareStore(module);
  }

  public static CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvideMerchantShareStoreFactory create(
      CatalogMerchantGroupListFeature.CatalogMerchantGroupModule module) {
    return new CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvideMerchantShareStoreFactory(module);
  }

  public static MerchantShareDataStore provideMerchantShareStore(
      CatalogMerchantGroupListFeature.CatalogMerchantGroupModule instance) {
    // The static form lets other code make the same null-checked call without a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideMerchantShareStore());
  }
}
