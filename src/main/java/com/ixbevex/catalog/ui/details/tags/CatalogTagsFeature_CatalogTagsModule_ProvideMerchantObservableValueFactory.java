/*
 * Provides the ObservableValue<Merchant> that CatalogTagsFeature.CatalogTagsModule exposes. The
 * module method takes no arguments, so the factory holds only the module. get() is a direct call
 * through the null-checking static method.
 */
package com.ixbevex.catalog.ui.details.tags;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.catalog.Merchant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogTagsFeature_CatalogTagsModule_ProvideMerchantObservableValueFactory implements Factory<ObservableValue<Merchant>> {
  private final CatalogTagsFeature.CatalogTagsModule module;

  public CatalogTagsFeature_CatalogTagsModule_ProvideMerchantObservableValueFactory(
      CatalogTagsFeature.CatalogTagsModule module) {
    this.module = module;
  }

  @Override
  public ObservableValue<Merchant> get() {
    return provideMerchantObservableValue(module);
  }

  public static CatalogTagsFeature_CatalogTagsModule_ProvideMerchantObservableValueFactory create(
      CatalogTagsFeature.CatalogTagsModule module) {
    return new CatalogTagsFeature_CatalogTagsModule_ProvideMerchantObservableValueFactory(module);
  }

  public static ObservableValue<Merchant> provideMerchantObservableValue(
      CatalogTagsFeature.CatalogTagsModule module) {
    // The module decides whether each call yields a new ObservableValue or a shared one, and this
    // line adds only the null check.
    return Preconditions.checkNotNullFromProvides(module.provideMerchantObservableValue());
  }
}
