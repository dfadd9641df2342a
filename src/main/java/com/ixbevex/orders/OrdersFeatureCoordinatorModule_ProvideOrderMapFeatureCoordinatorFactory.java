/*
 * Adapts one provider method of OrdersFeatureCoordinatorModule into a Dagger Factory for
 * FeatureCoordinator<OrderMapFeature.Action>. The constructor and create() only store the module
 * and a Cicerone provider, so nothing is built until get() runs. get() pulls a Cicerone and passes
 * it to the static provideOrderMapFeatureCoordinator, which calls the module and rejects a null
 * result.
 */
package com.ixbevex.orders;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.orders.ui.map.OrderMapFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class OrdersFeatureCoordinatorModule_ProvideOrderMapFeatureCoordinatorFactory implements Factory<FeatureCoordinator<OrderMapFeature.Action>> {
  private final OrdersFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public OrdersFeatureCoordinatorModule_ProvideOrderMapFeatureCoordinatorFactory(
      OrdersFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<OrderMapFeature.Action> get() {
    // The Cicerone provider is queried on every get(), so whether calls share one Cicerone depends
    // on how that provider is scoped.
    return provideOrderMapFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static OrdersFeatureCoordinatorModule_ProvideOrderMapFeatureCoordinatorFactory create(
      OrdersFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new OrdersFeatureCoordinatorModule_ProvideOrderMapFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<OrderMapFeature.Action> provideOrderMapFeatureCoordinator(
      OrdersFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null from the module becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderMapFeatureCoordinator(cicerone));
  }
}
