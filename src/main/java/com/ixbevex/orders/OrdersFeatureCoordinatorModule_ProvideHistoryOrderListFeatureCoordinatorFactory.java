/*
 * Produces the history-order-list FeatureCoordinator by handing a Cicerone<HostRouter> to
 * OrdersFeatureCoordinatorModule. The static method holds the only logic, a null check on the
 * module's result. get() feeds it a Cicerone from the stored provider, and create() just wraps the
 * two arguments.
 */
package com.ixbevex.orders;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.orders.ui.history.HistoryOrderListFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersFeatureCoordinatorModule_ProvideHistoryOrderListFeatureCoordinatorFactory implements Factory<FeatureCoordinator<HistoryOrderListFeature.Action>> {
  private final OrdersFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public OrdersFeatureCoordinatorModule_ProvideHistoryOrderListFeatureCoordinatorFactory(
      OrdersFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<HistoryOrderListFeature.Action> get() {
    return provideHistoryOrderListFeatureCoordinator(module, ciceroneProvider.get());
  }

  // Returns a new factory on every call, and nothing is shared between the factories it makes.
  public static OrdersFeatureCoordinatorModule_ProvideHistoryOrderListFeatureCoordinatorFactory create(
      OrdersFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new OrdersFeatureCoordinatorModule_ProvideHistoryOrderListFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  // Callers that already hold a Cicerone, such as the orders component, use this directly and skip
  // the provider.
  public static FeatureCoordinator<HistoryOrderListFeature.Action> provideHistoryOrderListFeatureCoordinator(
      OrdersFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryOrderListFeatureCoordinator(cicerone));
  }
}
