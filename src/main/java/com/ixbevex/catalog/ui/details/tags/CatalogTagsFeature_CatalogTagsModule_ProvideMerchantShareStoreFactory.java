/*
 * Supplies a MerchantShareDataStore from CatalogTagsFeature.CatalogTagsModule with no other
 * dependencies. get() and the static provideMerchantShareStore both reach the same module call.
 */
package com.ixbevex.catalog.ui.details.tags;

import com.ixbevex.catalog.model.share.MerchantShareDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogTagsFeature_CatalogTagsModule_ProvideMerchantShareStoreFactory implements Factory<MerchantShareDataStore> {
  private final CatalogTagsFeature.CatalogTagsModule module;

  public CatalogTagsFeature_CatalogTagsModule_ProvideMerchantShareStoreFactory(
      CatalogTagsFeature.CatalogTagsModule module) {
    this.module = module;
  }

  @Override
  public MerchantShareDataStore get() {
    // No dependency is resolved before the module runs, because the provide method takes none.
    return provideMerchantShareStore(module);
  }

  public static CatalogTagsFeature_CatalogTagsModule_ProvideMerchantShareStoreFactory create(
      CatalogTagsFeature.CatalogTagsModule module) {
    return new CatalogTagsFeature_CatalogTagsModule_ProvideMerchantShareStoreFactory(module);
  }

  public static MerchantShareDataStore provideMerchantShareStore(
      CatalogTagsFeature.CatalogTagsModule module) {
    // Fails with NullPointerException if the module returns null, so a consumer injected through
    // this factory never receives a null store.
    return Preconditions.checkNotNullFromProvides(module.provideMerchantShareStore());
  }
}
