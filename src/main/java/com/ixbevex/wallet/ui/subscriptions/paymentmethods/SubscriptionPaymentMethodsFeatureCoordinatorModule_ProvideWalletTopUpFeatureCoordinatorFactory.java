/*
 * Supplies the wallet top-up feature coordinator by handing a Cicerone to
 * SubscriptionPaymentMethodsFeatureCoordinatorModule. Through get(), it takes the Cicerone from
 * the held provider on every request. Through the static method, which the component uses, the
 * caller passes a Cicerone it already holds. The coordinator is never cached, so repeated requests
 * each call the module again.
 */
package com.ixbevex.wallet.ui.subscriptions.paymentmethods;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.WalletTopUpFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class SubscriptionPaymentMethodsFeatureCoordinatorModule_ProvideWalletTopUpFeatureCoordinatorFactory implements Factory<FeatureCoordinator<WalletTopUpFeature.Action>> {
  private final SubscriptionPaymentMethodsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public SubscriptionPaymentMethodsFeatureCoordinatorModule_ProvideWalletTopUpFeatureCoordinatorFactory(
      SubscriptionPaymentMethodsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<WalletTopUpFeature.Action> get() {
    // No state is kept between calls; each get() reads ciceroneProvider and asks the module for a
    // coordinator.
    return provideWalletTopUpFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static SubscriptionPaymentMethodsFeatureCoordinatorModule_ProvideWalletTopUpFeatureCoordinatorFactory create(
      SubscriptionPaymentMethodsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new SubscriptionPaymentMethodsFeatureCoordinatorModule_ProvideWalletTopUpFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<WalletTopUpFeature.Action> provideWalletTopUpFeatureCoordinator(
      SubscriptionPaymentMethodsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException if the module returns null, so a null coordinator never reaches
    // the component.
    return Preconditions.checkNotNullFromProvides(instance.provideWalletTopUpFeatureCoordinator(cicerone));
  }
}
