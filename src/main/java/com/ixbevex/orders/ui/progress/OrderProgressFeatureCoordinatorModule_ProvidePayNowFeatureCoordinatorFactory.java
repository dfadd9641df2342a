/*
 * Supplies a FeatureCoordinator for PayNow actions by calling the coordinator module's provide
 * method with a Cicerone. It can serve as a Provider, resolving the Cicerone on each get(). It can
 * also be used through its static method when the caller already holds a Cicerone, as the
 * component does. Neither path caches the coordinator.
 */
package com.ixbevex.orders.ui.progress;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.PayNowFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class OrderProgressFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory
    implements Factory<FeatureCoordinator<PayNowFeature.Action>> {
  private final OrderProgressFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public OrderProgressFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(
      OrderProgressFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  /**
   * Resolves the Cicerone provider on every call. Whether the Cicerone is shared depends on that
   * provider; in the component it is a DoubleCheck, so it is.
   */
  @Override
  public FeatureCoordinator<PayNowFeature.Action> get() {
    return providePayNowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static OrderProgressFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory create(
      OrderProgressFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new OrderProgressFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * A null returned by the module's provide method becomes a NullPointerException here instead of
   * being returned.
   */
  public static FeatureCoordinator<PayNowFeature.Action> providePayNowFeatureCoordinator(
      OrderProgressFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.providePayNowFeatureCoordinator(cicerone));
  }
}
