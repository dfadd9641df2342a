/*
 * Supplies the MobileSettingsShareDataStore by calling the module's
 * provideMobileSettingsShareStore. get() forwards to the static helper, which rejects a null
 * result. The factory takes no other providers, so each get() depends only on the module.
 */
package com.ixbevex.catalog.ui.productdetails;

import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDetailsFeature_ProductDetailsModule_ProvideMobileSettingsShareStoreFactory implements Factory<MobileSettingsShareDataStore> {
  private final ProductDetailsFeature.ProductDetailsModule module;

  public ProductDetailsFeature_ProductDetailsModule_ProvideMobileSettingsShareStoreFactory(ProductDetailsFeature.ProductDetailsModule module) {
    this.module = module;
  }

  @Override
  public MobileSettingsShareDataStore get() {
    return provideMobileSettingsShareStore(module);
  }

  public static ProductDetailsFeature_ProductDetailsModule_ProvideMobileSettingsShareStoreFactory create(
      ProductDetailsFeature.ProductDetailsModule module) {
    return new ProductDetailsFeature_ProductDetailsModule_ProvideMobileSettingsShareStoreFactory(module);
  }

  public static MobileSettingsShareDataStore provideMobileSettingsShareStore(
      ProductDetailsFeature.ProductDetailsModule instance) {
    // A null from the module ends in an exception here rather than reaching the injection target.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileSettingsShareStore());
  }
}
