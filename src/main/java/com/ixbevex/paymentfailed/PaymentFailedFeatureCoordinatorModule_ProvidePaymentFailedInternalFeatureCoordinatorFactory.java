/*
 * Provides the payment-failed internal coordinator by passing a Cicerone to the coordinator
 * module. The instance form pulls the Cicerone from its provider on each get. The static form is
 * for callers that already hold a Cicerone, as the payment-failed component does with its shared
 * one.
 */
package com.ixbevex.paymentfailed;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymentfailed.ui.paymentfailed.PaymentFailedInternalFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings("rawtypes")
public final class PaymentFailedFeatureCoordinatorModule_ProvidePaymentFailedInternalFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PaymentFailedInternalFeature.Action>> {
  private final PaymentFailedFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public PaymentFailedFeatureCoordinatorModule_ProvidePaymentFailedInternalFeatureCoordinatorFactory(
      PaymentFailedFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PaymentFailedInternalFeature.Action> get() {
    // Nothing is cached here: each get asks the provider for a Cicerone and the module for a
    // coordinator.
    return providePaymentFailedInternalFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static PaymentFailedFeatureCoordinatorModule_ProvidePaymentFailedInternalFeatureCoordinatorFactory create(
      PaymentFailedFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new PaymentFailedFeatureCoordinatorModule_ProvidePaymentFailedInternalFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PaymentFailedInternalFeature.Action> providePaymentFailedInternalFeatureCoordinator(
      PaymentFailedFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // If the module's method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of passing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentFailedInternalFeatureCoordinator(cicerone));
  }
}
