/*
 * Adapts the coordinator module's wallet top-up coordinator binding to Dagger's Factory interface.
 * get() obtains a Cicerone from the stored provider on every call and passes it to the static
 * provideWalletTopUpFeatureCoordinator. That method calls the module and throws
 * NullPointerException if the module returns null. The component calls the static method directly,
 * supplying the Cicerone it memoizes, so the wallet coordinator is built on the same Cicerone as
 * the other coordinators.
 */
package com.ixbevex.paymentmethodstopup;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.WalletTopUpFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class PaymentMethodsTopUpFeatureCoordinatorModule_ProvideWalletTopUpFeatureCoordinatorFactory implements Factory<FeatureCoordinator<WalletTopUpFeature.Action>> {
  private final PaymentMethodsTopUpFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public PaymentMethodsTopUpFeatureCoordinatorModule_ProvideWalletTopUpFeatureCoordinatorFactory(PaymentMethodsTopUpFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override 
  public FeatureCoordinator<WalletTopUpFeature.Action> get() {
    // The provider is asked again on each call, so repeated get() calls share a Cicerone only if
    // the provider is memoized.
    return provideWalletTopUpFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static PaymentMethodsTopUpFeatureCoordinatorModule_ProvideWalletTopUpFeatureCoordinatorFactory create(PaymentMethodsTopUpFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new PaymentMethodsTopUpFeatureCoordinatorModule_ProvideWalletTopUpFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * The null check applies to the module's return value, not to the Cicerone argument.
   */
  public static FeatureCoordinator<WalletTopUpFeature.Action> provideWalletTopUpFeatureCoordinator(PaymentMethodsTopUpFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideWalletTopUpFeatureCoordinator(cicerone));
  }
}
