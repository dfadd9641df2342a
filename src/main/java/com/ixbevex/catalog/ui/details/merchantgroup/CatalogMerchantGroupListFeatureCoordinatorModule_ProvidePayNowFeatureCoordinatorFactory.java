/*
 * Supplies the coordinator for pay-now feature actions by passing a Cicerone of HostRouter into
 * the module's provider method. The create method and the constructor only capture the module and
 * the Cicerone provider. get() then fetches the Cicerone and delegates to the static provide
 * method, which null-checks the module's result.
 */
package com.ixbevex.catalog.ui.details.merchantgroup;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.PayNowFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CatalogMerchantGroupListFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory
    implements Factory<FeatureCoordinator<PayNowFeature.Action>> {

  private final CatalogMerchantGroupListFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CatalogMerchantGroupListFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(
      CatalogMerchantGroupListFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> get() {
    // Both the Cicerone lookup and the module call happen again on every invocation.
    return providePayNowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CatalogMerchantGroupListFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory create(
      CatalogMerchantGroupListFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CatalogMerchantGroupListFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PayNowFeature.Action> providePayNowFeatureCoordinator(
      CatalogMerchantGroupListFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null coordinator from the module surfaces as NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowFeatureCoordinator(cicerone));
  }
}
