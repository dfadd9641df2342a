/*
 * Supplies the active-orders FeatureCoordinator by passing a Cicerone<HostRouter> to
 * OrdersFeatureCoordinatorModule.provideActiveOrdersFeatureCoordinator. It works two ways: as a
 * Factory instance whose get() pulls a Cicerone from its provider, or through the static method,
 * which the orders component calls directly with its cached Cicerone.
 */
package com.ixbevex.orders;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.orders.ui.active.ActiveOrdersFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersFeatureCoordinatorModule_ProvideActiveOrdersFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ActiveOrdersFeature.Action>> {
  private final OrdersFeatureCoordinatorModule module;

  // Queried on every get(), so whether the Cicerone is shared depends on the provider passed in,
  // not on this class.
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public OrdersFeatureCoordinatorModule_ProvideActiveOrdersFeatureCoordinatorFactory(
      OrdersFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ActiveOrdersFeature.Action> get() {
    return provideActiveOrdersFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static OrdersFeatureCoordinatorModule_ProvideActiveOrdersFeatureCoordinatorFactory create(
      OrdersFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new OrdersFeatureCoordinatorModule_ProvideActiveOrdersFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ActiveOrdersFeature.Action> provideActiveOrdersFeatureCoordinator(
      OrdersFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null coordinator from the module throws a NullPointerException here instead of reaching a
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideActiveOrdersFeatureCoordinator(cicerone));
  }
}
