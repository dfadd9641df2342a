/*
 * Builds the ShareDataStore by passing a merchant share data store and a mobile settings share
 * data store to the nested module's provideShareStore method. The two stores come from separate
 * providers held since construction. get() resolves both and then calls the static provide method,
 * which calls the module and rejects a null result. What the module does with the two stores is
 * decided inside the module.
 */
package com.ixbevex.catalog.ui.details.merchantgroup;

import com.ixbevex.catalog.model.share.MerchantShareDataStore;
import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore;
import com.ixbevex.chatshare.model.store.ShareDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvideShareStoreFactory
    implements Factory<ShareDataStore> {

  private final CatalogMerchantGroupListFeature.CatalogMerchantGroupModule module;

  private final Provider<MerchantShareDataStore> merchantShareDataStoreProvider;

  private final Provider<MobileSettingsShareDataStore> mobileSettingsShareDataStoreProvider;

  public CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvideShareStoreFactory(
      CatalogMerchantGroupListFeature.CatalogMerchantGroupModule module,
      Provider<MerchantShareDataStore> merchantShareDataStoreProvider,
      Provider<MobileSettingsShareDataStore> mobileSettingsShareDataStoreProvider) {
    this.module = module;
    this.merchantShareDataStoreProvider = merchantShareDataStoreProvider;
    this.mobileSettingsShareDataStoreProvider = mobileSettingsShareDataStoreProvider;
  }

  @Override
  public ShareDataStore get() {
    // Argument order matters: the merchant store is fetched first and goes in the first parameter,
    // and the mobile settings store goes second. Both stores are fetched on every call, even if
    // the module uses only one of them.
    return provideShareStore(module, merchantShareDataStoreProvider.get(), mobileSettingsShareDataStoreProvider.get());
  }

  public static CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvideShareStoreFactory create(
      CatalogMerchantGroupListFeature.CatalogMerchantGroupModule module,
      Provider<MerchantShareDataStore> merchantShareDataStoreProvider,
      Provider<MobileSettingsShareDataStore> mobileSettingsShareDataStoreProvider) {
    return new CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvideShareStoreFactory(module, merchantShareDataStoreProvider, mobileSettingsShareDataStoreProvider);
  }

  public static ShareDataStore provideShareStore(
      CatalogMerchantGroupListFeature.CatalogMerchantGroupModule instance,
      MerchantShareDataStore merchantDataStore,
      MobileSettingsShareDataStore mobileSettingsDataStore) {
    // NullPointerException is thrown here if the module returns null for the share store.
    return Preconditions.checkNotNullFromProvides(instance.provideShareStore(merchantDataStore, mobileSettingsDataStore));
  }
}
