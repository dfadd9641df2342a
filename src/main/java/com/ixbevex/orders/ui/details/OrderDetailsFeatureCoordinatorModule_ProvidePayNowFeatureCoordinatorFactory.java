/*
 * Supplies the pay-now FeatureCoordinator from OrderDetailsFeatureCoordinatorModule, given a
 * Cicerone of HostRouter. The instance form reads the Cicerone provider on each get(). The static
 * form lets a caller, such as the order details component, pass a Cicerone it has already resolved
 * and skip the instance.
 */
package com.ixbevex.orders.ui.details;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.PayNowFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class OrderDetailsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PayNowFeature.Action>> {
  private final OrderDetailsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public OrderDetailsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(
      OrderDetailsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> get() {
    // No caching: each get() resolves the Cicerone provider and calls the module again.
    return providePayNowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static OrderDetailsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory create(
      OrderDetailsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new OrderDetailsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PayNowFeature.Action> providePayNowFeatureCoordinator(
      OrderDetailsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null coordinator.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowFeatureCoordinator(cicerone));
  }
}
