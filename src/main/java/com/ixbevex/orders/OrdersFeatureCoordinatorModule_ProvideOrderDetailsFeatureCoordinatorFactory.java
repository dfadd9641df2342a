/*
 * Supplies the order-details FeatureCoordinator from OrdersFeatureCoordinatorModule and a
 * Cicerone<HostRouter>. It does so either through a Factory instance or through the static method,
 * which the orders component calls with its single cached Cicerone.
 */
package com.ixbevex.orders;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.orders.ui.details.OrderDetailsFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersFeatureCoordinatorModule_ProvideOrderDetailsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<OrderDetailsFeature.Action>> {
  private final OrdersFeatureCoordinatorModule module;

  // Its Cicerone is fetched once per get(), so a provider that returns different instances gives
  // coordinators built on different Cicerones.
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public OrdersFeatureCoordinatorModule_ProvideOrderDetailsFeatureCoordinatorFactory(
      OrdersFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<OrderDetailsFeature.Action> get() {
    // Each call goes back to the module, and this factory keeps no coordinator between calls.
    return provideOrderDetailsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static OrdersFeatureCoordinatorModule_ProvideOrderDetailsFeatureCoordinatorFactory create(
      OrdersFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new OrdersFeatureCoordinatorModule_ProvideOrderDetailsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<OrderDetailsFeature.Action> provideOrderDetailsFeatureCoordinator(
      OrdersFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null from provideOrderDetailsFeatureCoordinator fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderDetailsFeatureCoordinator(cicerone));
  }
}
