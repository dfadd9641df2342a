/*
 * Builds the ShareDataStore by handing two inputs, a ProductShareDataStore and a
 * MobileSettingsShareDataStore, to the module's provideShareStore. get() resolves both providers
 * first, the product store and then the mobile-settings store, and only then calls the module. If
 * either provider fails, the module method never runs. The static provideShareStore lets a caller
 * that already holds both stores skip the providers.
 */
package com.ixbevex.catalog.ui.productdetails;

import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore;
import com.ixbevex.catalog.model.share.ProductShareDataStore;
import com.ixbevex.chatshare.model.store.ShareDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailsFeature_ProductDetailsModule_ProvideShareStoreFactory implements Factory<ShareDataStore> {
  private final ProductDetailsFeature.ProductDetailsModule module;

  /**
   * Resolved again on every get(); this factory keeps no copy of what it returns.
   */
  private final Provider<ProductShareDataStore> productShareDataStoreProvider;

  private final Provider<MobileSettingsShareDataStore> mobileSettingsShareDataStoreProvider;

  public ProductDetailsFeature_ProductDetailsModule_ProvideShareStoreFactory(
      ProductDetailsFeature.ProductDetailsModule module,
      Provider<ProductShareDataStore> productShareDataStoreProvider,
      Provider<MobileSettingsShareDataStore> mobileSettingsShareDataStoreProvider) {
    this.module = module;
    this.productShareDataStoreProvider = productShareDataStoreProvider;
    this.mobileSettingsShareDataStoreProvider = mobileSettingsShareDataStoreProvider;
  }

  @Override
  public ShareDataStore get() {
    // Java evaluates the arguments left to right, so the product store provider runs before the
    // mobile-settings provider.
    return provideShareStore(module, productShareDataStoreProvider.get(), mobileSettingsShareDataStoreProvider.get());
  }

  public static ProductDetailsFeature_ProductDetailsModule_ProvideShareStoreFactory create(
      ProductDetailsFeature.ProductDetailsModule module,
      Provider<ProductShareDataStore> productShareDataStoreProvider,
      Provider<MobileSettingsShareDataStore> mobileSettingsShareDataStoreProvider) {
    return new ProductDetailsFeature_ProductDetailsModule_ProvideShareStoreFactory(module, productShareDataStoreProvider, mobileSettingsShareDataStoreProvider);
  }

  public static ShareDataStore provideShareStore(ProductDetailsFeature.ProductDetailsModule instance,
      ProductShareDataStore productShareStore,
      MobileSettingsShareDataStore mobileSettingsShareStore) {
    // A null from the module's provideShareStore is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideShareStore(productShareStore, mobileSettingsShareStore));
  }
}
