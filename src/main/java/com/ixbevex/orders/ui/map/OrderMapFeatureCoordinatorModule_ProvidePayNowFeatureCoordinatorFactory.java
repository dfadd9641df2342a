/*
 * Exposes OrderMapFeatureCoordinatorModule.providePayNowFeatureCoordinator as a Dagger Factory
 * that takes its Cicerone from a provider. get resolves the provider and delegates to the static
 * method. The component calls that static method directly, passing its memoized Cicerone. If the
 * module method returns null, checkNotNullFromProvides throws, so callers never receive a null
 * coordinator.
 */
package com.ixbevex.orders.ui.map;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.PayNowFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class OrderMapFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PayNowFeature.Action>> {
  private final OrderMapFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public OrderMapFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(
      OrderMapFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> get() {
    // Nothing is cached here. Each get resolves the Cicerone provider and calls the module method
    // again.
    return providePayNowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static OrderMapFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory create(
      OrderMapFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new OrderMapFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PayNowFeature.Action> providePayNowFeatureCoordinator(
      OrderMapFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.providePayNowFeatureCoordinator(cicerone));
  }
}
