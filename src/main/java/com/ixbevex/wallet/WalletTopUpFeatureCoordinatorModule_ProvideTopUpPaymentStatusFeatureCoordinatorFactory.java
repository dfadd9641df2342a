/*
 * Provides the FeatureCoordinator for TopUpPaymentStatusFeature actions through Dagger. A Cicerone
 * of HostRouter is drawn from its provider on each get and given to
 * WalletTopUpFeatureCoordinatorModule, whose return value must not be null. The factory holds only
 * the module and the provider, so repeated calls repeat the whole chain.
 */
package com.ixbevex.wallet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.ui.topup.paymentStatus.TopUpPaymentStatusFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class WalletTopUpFeatureCoordinatorModule_ProvideTopUpPaymentStatusFeatureCoordinatorFactory implements Factory<FeatureCoordinator<TopUpPaymentStatusFeature.Action>> {
  private final WalletTopUpFeatureCoordinatorModule module;

  /**
   * This provider is resolved lazily so the Cicerone is looked up only when a coordinator is
   * requested.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public WalletTopUpFeatureCoordinatorModule_ProvideTopUpPaymentStatusFeatureCoordinatorFactory(
      WalletTopUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<TopUpPaymentStatusFeature.Action> get() {
    // The provider is read first, then the module is called; any exception from either step
    // propagates to the caller of get.
    return provideTopUpPaymentStatusFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static WalletTopUpFeatureCoordinatorModule_ProvideTopUpPaymentStatusFeatureCoordinatorFactory create(
      WalletTopUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new WalletTopUpFeatureCoordinatorModule_ProvideTopUpPaymentStatusFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<TopUpPaymentStatusFeature.Action> provideTopUpPaymentStatusFeatureCoordinator(
      WalletTopUpFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws NullPointerException when the module gives back null, so
    // callers never receive a null coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideTopUpPaymentStatusFeatureCoordinator(cicerone));
  }
}
