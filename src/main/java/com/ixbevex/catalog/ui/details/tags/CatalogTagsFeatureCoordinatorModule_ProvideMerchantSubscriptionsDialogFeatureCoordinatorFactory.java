/*
 * Exposes the coordinator for MerchantSubscriptionsDialogFeature actions to the dependency graph.
 * The factory keeps the module and a Cicerone provider from construction on, and each get() joins
 * them. It resolves the Cicerone, calls the module with it, and checks that the result is not
 * null.
 */
package com.ixbevex.catalog.ui.details.tags;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.MerchantSubscriptionsDialogFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CatalogTagsFeatureCoordinatorModule_ProvideMerchantSubscriptionsDialogFeatureCoordinatorFactory implements Factory<FeatureCoordinator<MerchantSubscriptionsDialogFeature.Action>> {
  private final CatalogTagsFeatureCoordinatorModule module;

  /**
   * As in the other coordinator factories in this package, this provider is the only dependency,
   * so the module receives nothing but the Cicerone<HostRouter> when it builds the coordinator.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CatalogTagsFeatureCoordinatorModule_ProvideMerchantSubscriptionsDialogFeatureCoordinatorFactory(
      CatalogTagsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<MerchantSubscriptionsDialogFeature.Action> get() {
    return provideMerchantSubscriptionsDialogFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CatalogTagsFeatureCoordinatorModule_ProvideMerchantSubscriptionsDialogFeatureCoordinatorFactory create(
      CatalogTagsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CatalogTagsFeatureCoordinatorModule_ProvideMerchantSubscriptionsDialogFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<MerchantSubscriptionsDialogFeature.Action> provideMerchantSubscriptionsDialogFeatureCoordinator(
      CatalogTagsFeatureCoordinatorModule module,
      Cicerone<HostRouter> cicerone) {
    // Returns the module's coordinator as is after the null check, and this class neither wraps it
    // nor stores it.
    return Preconditions.checkNotNullFromProvides(module.provideMerchantSubscriptionsDialogFeatureCoordinator(cicerone));
  }
}
