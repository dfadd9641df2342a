/*
 * Produces the coordinator for merchant subscriptions dialog actions on request. get() takes the
 * current Cicerone from the injected provider and feeds it, together with the module passed in at
 * construction, to the static provide method. That method calls the module's own provider method
 * and rejects a null result. Nothing is cached, so each get() call builds again through the
 * module.
 */
package com.ixbevex.catalog.ui.details.merchantgroup;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.MerchantSubscriptionsDialogFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CatalogMerchantGroupListFeatureCoordinatorModule_ProvideMerchantSubscriptionsDialogFeatureCoordinatorFactory
    implements Factory<FeatureCoordinator<MerchantSubscriptionsDialogFeature.Action>> {

  private final CatalogMerchantGroupListFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CatalogMerchantGroupListFeatureCoordinatorModule_ProvideMerchantSubscriptionsDialogFeatureCoordinatorFactory(
      CatalogMerchantGroupListFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<MerchantSubscriptionsDialogFeature.Action> get() {
    // The provider is read inside get(), so each call receives whatever Cicerone the provider
    // returns at that moment.
    return provideMerchantSubscriptionsDialogFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CatalogMerchantGroupListFeatureCoordinatorModule_ProvideMerchantSubscriptionsDialogFeatureCoordinatorFactory create(
      CatalogMerchantGroupListFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CatalogMerchantGroupListFeatureCoordinatorModule_ProvideMerchantSubscriptionsDialogFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<MerchantSubscriptionsDialogFeature.Action> provideMerchantSubscriptionsDialogFeatureCoordinator(
      CatalogMerchantGroupListFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // NullPointerException is thrown when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMerchantSubscriptionsDialogFeatureCoordinator(cicerone));
  }
}
