/*
 * Supplies a MobileSettingsShareDataStore from CatalogTagsFeature.CatalogTagsModule, with the same
 * shape as the merchant share store factory. The factory holds only the module, and get() goes
 * through the static provideMobileSettingsShareStore.
 */
package com.ixbevex.catalog.ui.details.tags;

import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogTagsFeature_CatalogTagsModule_ProvideMobileSettingsShareStoreFactory implements Factory<MobileSettingsShareDataStore> {
  private final CatalogTagsFeature.CatalogTagsModule module;

  public CatalogTagsFeature_CatalogTagsModule_ProvideMobileSettingsShareStoreFactory(
      CatalogTagsFeature.CatalogTagsModule module) {
    this.module = module;
  }

  @Override
  public MobileSettingsShareDataStore get() {
    // Each call reaches the module again, because the factory itself keeps no store instance
    // between calls.
    return provideMobileSettingsShareStore(module);
  }

  public static CatalogTagsFeature_CatalogTagsModule_ProvideMobileSettingsShareStoreFactory create(
      CatalogTagsFeature.CatalogTagsModule module) {
    return new CatalogTagsFeature_CatalogTagsModule_ProvideMobileSettingsShareStoreFactory(module);
  }

  public static MobileSettingsShareDataStore provideMobileSettingsShareStore(
      CatalogTagsFeature.CatalogTagsModule module) {
    // Rejects a null from the module with NullPointerException rather than passing it to the
    // consumer.
    return Preconditions.checkNotNullFromProvides(module.provideMobileSettingsShareStore());
  }
}
