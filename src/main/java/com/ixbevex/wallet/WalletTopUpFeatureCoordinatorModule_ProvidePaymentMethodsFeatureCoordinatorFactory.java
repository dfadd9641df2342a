/*
 * Supplies the payment methods feature coordinator from the top-up coordinator module. get()
 * resolves a Cicerone from its provider and hands it to the static provide method. That method
 * asks the module for the coordinator and throws if the module returns null.
 */
package com.ixbevex.wallet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymentmethods.PaymentMethodsFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class WalletTopUpFeatureCoordinatorModule_ProvidePaymentMethodsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PaymentMethodsFeature.Action>> {
  private final WalletTopUpFeatureCoordinatorModule module;

  /**
   * A Provider rather than a Cicerone, so construction does not force the Cicerone into existence.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public WalletTopUpFeatureCoordinatorModule_ProvidePaymentMethodsFeatureCoordinatorFactory(
      WalletTopUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PaymentMethodsFeature.Action> get() {
    // Each call fetches the Cicerone again and asks the module again; any reuse of coordinators
    // depends on the module or on scoping around this factory.
    return providePaymentMethodsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static WalletTopUpFeatureCoordinatorModule_ProvidePaymentMethodsFeatureCoordinatorFactory create(
      WalletTopUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new WalletTopUpFeatureCoordinatorModule_ProvidePaymentMethodsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PaymentMethodsFeature.Action> providePaymentMethodsFeatureCoordinator(
      WalletTopUpFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides turns a null from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodsFeatureCoordinator(cicerone));
  }
}
