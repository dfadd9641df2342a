/*
 * Obtains the PayNow feature coordinator from HistoryOrderListFeatureCoordinatorModule, given a
 * Cicerone. get() pulls a Cicerone from the held provider and delegates to the static method. The
 * order-history component also calls that static method directly, with its memoized Cicerone. A
 * null result from the module is rejected by checkNotNullFromProvides, so the module method must
 * not return null.
 */
package com.ixbevex.orders.ui.history;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.PayNowFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class HistoryOrderListFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PayNowFeature.Action>> {
  private final HistoryOrderListFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public HistoryOrderListFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(
      HistoryOrderListFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> get() {
    // Each get() asks the provider anew and calls the module again; this class caches nothing.
    return providePayNowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static HistoryOrderListFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory create(
      HistoryOrderListFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new HistoryOrderListFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PayNowFeature.Action> providePayNowFeatureCoordinator(
      HistoryOrderListFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.providePayNowFeatureCoordinator(cicerone));
  }
}
