/*
 * Supplies a FeatureCoordinator for PayNow actions by passing a Cicerone taken from a provider to
 * the coordinator module's providePayNowFeatureCoordinator. Each get resolves the Cicerone first,
 * then calls the module. Nothing is cached here, so a caller that needs one shared coordinator
 * must wrap this factory in a memoizing provider.
 */
package com.ixbevex.delivery.ui.delivertofriendcheckout;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.PayNowFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliverToContactCheckoutFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PayNowFeature.Action>> {
  private final DeliverToContactCheckoutFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public DeliverToContactCheckoutFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(
      DeliverToContactCheckoutFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> get() {
    // The Cicerone provider is called on every get; if that provider is memoized, all coordinators
    // share one Cicerone.
    return providePayNowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static DeliverToContactCheckoutFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory create(
      DeliverToContactCheckoutFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new DeliverToContactCheckoutFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  // Static form for callers that already hold a Cicerone; it throws a NullPointerException if the
  // module returns null.
  public static FeatureCoordinator<PayNowFeature.Action> providePayNowFeatureCoordinator(
      DeliverToContactCheckoutFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(module.providePayNowFeatureCoordinator(cicerone));
  }
}
