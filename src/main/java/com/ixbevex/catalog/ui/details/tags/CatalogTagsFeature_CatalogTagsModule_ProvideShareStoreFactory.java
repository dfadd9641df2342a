/*
 * Supplies the ShareDataStore binding for the catalog tags feature through Dagger. The factory
 * holds the module and two providers. Each get() asks the providers for a MerchantShareDataStore
 * and a MobileSettingsShareDataStore and passes both to the module's provideShareStore. The static
 * provideShareStore serves callers that already hold both stores, and it refuses a null result
 * from the module.
 */
package com.ixbevex.catalog.ui.details.tags;

import com.ixbevex.catalog.model.share.MerchantShareDataStore;
import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore;
import com.ixbevex.chatshare.model.store.ShareDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogTagsFeature_CatalogTagsModule_ProvideShareStoreFactory implements Factory<ShareDataStore> {
  private final CatalogTagsFeature.CatalogTagsModule module;

  private final Provider<MerchantShareDataStore> merchantShareDataStoreProvider;

  private final Provider<MobileSettingsShareDataStore> mobileSettingsShareDataStoreProvider;

  public CatalogTagsFeature_CatalogTagsModule_ProvideShareStoreFactory(
      CatalogTagsFeature.CatalogTagsModule module,
      Provider<MerchantShareDataStore> merchantShareDataStoreProvider,
      Provider<MobileSettingsShareDataStore> mobileSettingsShareDataStoreProvider) {
    this.module = module;
    this.merchantShareDataStoreProvider = merchantShareDataStoreProvider;
    this.mobileSettingsShareDataStoreProvider = mobileSettingsShareDataStoreProvider;
  }

  @Override
  public ShareDataStore get() {
    // Both providers are asked on every call, merchant store first and then mobile settings store,
    // so whether the same instances come back depends only on those providers.
    return provideShareStore(module, merchantShareDataStoreProvider.get(), mobileSettingsShareDataStoreProvider.get());
  }

  public static CatalogTagsFeature_CatalogTagsModule_ProvideShareStoreFactory create(
      CatalogTagsFeature.CatalogTagsModule module,
      Provider<MerchantShareDataStore> merchantShareDataStoreProvider,
      Provider<MobileSettingsShareDataStore> mobileSettingsShareDataStoreProvider) {
    // Does the same as the constructor and checks no argument, so a null provider only fails
    // later, when get() calls it.
    return new CatalogTagsFeature_CatalogTagsModule_ProvideShareStoreFactory(module, merchantShareDataStoreProvider, mobileSettingsShareDataStoreProvider);
  }

  public static ShareDataStore provideShareStore(CatalogTagsFeature.CatalogTagsModule instance,
      MerchantShareDataStore merchantShareDataStore,
      MobileSettingsShareDataStore mobileSettingsShareDataStore) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // code that depends on ShareDataStore never receives null from here.
    return Preconditions.checkNotNullFromProvides(instance.provideShareStore(merchantShareDataStore, mobileSettingsShareDataStore));
  }
}
