/*
 * Produces the orders FeatureCoordinator: get() resolves the Cicerone<HostRouter> provider and
 * delegates to the module's provideOrdersFeatureCoordinator, with a null check on the way out.
 * Construction only stores the module and the provider, so no coordinator exists until get() runs.
 */
package com.ixbevex.toyou.android.ui.screens.main;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.orders.OrdersFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class MainScreenFeatureCoordinatorModule_ProvideOrdersFeatureCoordinatorFactory implements Factory<FeatureCoordinator<OrdersFeature.Action>> {
  private final MainScreenFeatureCoordinatorModule module;

  /**
   * Not read until get(), which keeps the Cicerone lookup lazy.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public MainScreenFeatureCoordinatorModule_ProvideOrdersFeatureCoordinatorFactory(
      MainScreenFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<OrdersFeature.Action> get() {
    return provideOrdersFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static MainScreenFeatureCoordinatorModule_ProvideOrdersFeatureCoordinatorFactory create(
      MainScreenFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new MainScreenFeatureCoordinatorModule_ProvideOrdersFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * Static entry point for callers that hold a Cicerone directly; it applies the same non-null
   * rule as get(), throwing NullPointerException when the module yields null.
   */
  public static FeatureCoordinator<OrdersFeature.Action> provideOrdersFeatureCoordinator(
      MainScreenFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrdersFeatureCoordinator(cicerone));
  }
}
