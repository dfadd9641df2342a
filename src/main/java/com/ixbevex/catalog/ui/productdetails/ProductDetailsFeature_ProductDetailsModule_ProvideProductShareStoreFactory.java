/*
 * Provides the ProductShareDataStore by delegating to the module. create() binds a factory to one
 * module instance, and get() asks that module for a store on every call.
 */
package com.ixbevex.catalog.ui.productdetails;

import com.ixbevex.catalog.model.share.ProductShareDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDetailsFeature_ProductDetailsModule_ProvideProductShareStoreFactory implements Factory<ProductShareDataStore> {
  private final ProductDetailsFeature.ProductDetailsModule module;

  public ProductDetailsFeature_ProductDetailsModule_ProvideProductShareStoreFactory(ProductDetailsFeature.ProductDetailsModule module) {
    this.module = module;
  }

  @Override
  public ProductShareDataStore get() {
    return provideProductShareStore(module);
  }

  public static ProductDetailsFeature_ProductDetailsModule_ProvideProductShareStoreFactory create(
      ProductDetailsFeature.ProductDetailsModule module) {
    return new ProductDetailsFeature_ProductDetailsModule_ProvideProductShareStoreFactory(module);
  }

  public static ProductShareDataStore provideProductShareStore(
      ProductDetailsFeature.ProductDetailsModule instance) {
    // If provideProductShareStore returns null, checkNotNullFromProvides throws instead of passing
    // null on.
    return Preconditions.checkNotNullFromProvides(instance.provideProductShareStore());
  }
}
