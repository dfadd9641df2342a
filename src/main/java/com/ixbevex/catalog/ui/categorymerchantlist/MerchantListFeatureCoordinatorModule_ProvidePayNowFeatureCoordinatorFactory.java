/*
 * Supplies the PayNow feature coordinator by resolving a Cicerone<HostRouter> and passing it to
 * MerchantListFeatureCoordinatorModule. The instance form fetches the Cicerone from its provider
 * on each get. The static method lets a caller that already holds a Cicerone skip the provider
 * step.
 */
package com.ixbevex.catalog.ui.categorymerchantlist;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.PayNowFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class MerchantListFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PayNowFeature.Action>> {
  private final MerchantListFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public MerchantListFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(
      MerchantListFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> get() {
    // Nothing is cached: each get asks the Cicerone provider again and builds a new coordinator.
    return providePayNowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static MerchantListFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory create(
      MerchantListFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new MerchantListFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PayNowFeature.Action> providePayNowFeatureCoordinator(
      MerchantListFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null coordinator.
    return Preconditions.checkNotNullFromProvides(module.providePayNowFeatureCoordinator(cicerone));
  }
}
