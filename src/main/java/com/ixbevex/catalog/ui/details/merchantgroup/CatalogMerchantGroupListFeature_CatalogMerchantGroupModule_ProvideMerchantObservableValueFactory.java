/*
 * Supplies the observable merchant value for the merchant group list by calling the nested
 * module's provider method, which takes no arguments. get() delegates to the static provide method
 * with the module stored at construction, and that method rejects a null result.
 */
package com.ixbevex.catalog.ui.details.merchantgroup;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.catalog.Merchant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvideMerchantObservableValueFactory
    implements Factory<ObservableValue<Merchant>> {

  private final CatalogMerchantGroupListFeature.CatalogMerchantGroupModule module;

  public CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvideMerchantObservableValueFactory(
      CatalogMerchantGroupListFeature.CatalogMerchantGroupModule module) {
    this.module = module;
  }

  @Override
  public ObservableValue<Merchant> get() {
    // Nothing is cached here, and each call reaches the module method again. Whether callers share
    // one ObservableValue therefore depends on that method.
    return provideMerchantObservableValue(module);
  }

  public static CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvideMerchantObservableValueFactory create(
      CatalogMerchantGroupListFeature.CatalogMerchantGroupModule module) {
    return new CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvideMerchantObservableValueFactory(module);
  }

  public static ObservableValue<Merchant> provideMerchantObservableValue(
      CatalogMerchantGroupListFeature.CatalogMerchantGroupModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMerchantObservableValue());
  }
}
