/*
 * Supplies the PayNow feature coordinator by delegating to
 * ActiveOrdersFeatureCoordinatorModule.providePayNowFeatureCoordinator with a Cicerone<HostRouter>
 * taken from the stored provider. The static providePayNowFeatureCoordinator is shared by get()
 * and by DaggerActiveOrdersFeature_Component, which calls it directly with its own memoized
 * Cicerone. A null result from the module is turned into a NullPointerException by
 * Preconditions.checkNotNullFromProvides. Nothing is cached, so every call asks the module again.
 */
package com.ixbevex.orders.ui.active;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.PayNowFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ActiveOrdersFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PayNowFeature.Action>> {
  private final ActiveOrdersFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ActiveOrdersFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(
      ActiveOrdersFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> get() {
    // The Cicerone is fetched on every get(); when the provider is memoized, as in the component,
    // all coordinators built here share one Cicerone instance.
    return providePayNowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ActiveOrdersFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory create(
      ActiveOrdersFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ActiveOrdersFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PayNowFeature.Action> providePayNowFeatureCoordinator(
      ActiveOrdersFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(module.providePayNowFeatureCoordinator(cicerone));
  }
}
