/*
 * Builds the driver-details FeatureCoordinator from OrdersFeatureCoordinatorModule and a
 * Cicerone<HostRouter>. Nothing is cached: each get() asks the provider for a Cicerone and asks
 * the module again. The static provide method serves callers that already hold a Cicerone.
 */
package com.ixbevex.orders;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.orders.ui.driver.DriverDetailsFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersFeatureCoordinatorModule_ProvideDriverDetailsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<DriverDetailsFeature.Action>> {
  // Fixed at construction, so every coordinator this factory returns comes from this one module
  // instance.
  private final OrdersFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public OrdersFeatureCoordinatorModule_ProvideDriverDetailsFeatureCoordinatorFactory(
      OrdersFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<DriverDetailsFeature.Action> get() {
    // The provider is read before the module is called, so a provider that fails stops the call
    // before the module runs.
    return provideDriverDetailsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static OrdersFeatureCoordinatorModule_ProvideDriverDetailsFeatureCoordinatorFactory create(
      OrdersFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new OrdersFeatureCoordinatorModule_ProvideDriverDetailsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<DriverDetailsFeature.Action> provideDriverDetailsFeatureCoordinator(
      OrdersFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Turns a null from the module into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideDriverDetailsFeatureCoordinator(cicerone));
  }
}
