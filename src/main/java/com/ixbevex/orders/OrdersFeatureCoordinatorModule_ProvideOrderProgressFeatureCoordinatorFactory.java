/*
 * Wraps OrdersFeatureCoordinatorModule's progress coordinator method as a Dagger Factory for
 * FeatureCoordinator<OrderProgressFeature.Action>. Nothing is built at construction. Each get()
 * fetches a Cicerone from ciceroneProvider and routes it through the static
 * provideOrderProgressFeatureCoordinator. Code that already holds a module and a Cicerone can call
 * that static method and skip the factory entirely.
 */
package com.ixbevex.orders;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.orders.ui.progress.OrderProgressFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class OrdersFeatureCoordinatorModule_ProvideOrderProgressFeatureCoordinatorFactory implements Factory<FeatureCoordinator<OrderProgressFeature.Action>> {
  private final OrdersFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public OrdersFeatureCoordinatorModule_ProvideOrderProgressFeatureCoordinatorFactory(
      OrdersFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<OrderProgressFeature.Action> get() {
    // There is no caching: every get() asks the provider again and calls the module again, so each
    // result is whatever the module builds for that call.
    return provideOrderProgressFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static OrdersFeatureCoordinatorModule_ProvideOrderProgressFeatureCoordinatorFactory create(
      OrdersFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new OrdersFeatureCoordinatorModule_ProvideOrderProgressFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<OrderProgressFeature.Action> provideOrderProgressFeatureCoordinator(
      OrdersFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException when the module method returns null, so injected sites never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderProgressFeatureCoordinator(cicerone));
  }
}
