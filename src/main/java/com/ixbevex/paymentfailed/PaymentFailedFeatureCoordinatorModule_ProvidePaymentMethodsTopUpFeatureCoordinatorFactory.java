/*
 * Supplies the payment-methods top-up coordinator for the payment-failed flow and wires it to a
 * Cicerone. get resolves the Cicerone through the stored provider and then calls the static
 * method, which asks the module to build the coordinator. Both paths go through that static
 * method, so the null check applies either way.
 */
package com.ixbevex.paymentfailed;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings("rawtypes")
public final class PaymentFailedFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PaymentMethodsTopUpFeature.Action>> {
  private final PaymentFailedFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public PaymentFailedFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory(
      PaymentFailedFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PaymentMethodsTopUpFeature.Action> get() {
    // Each call resolves the provider again, so whether the Cicerone is shared depends on the
    // provider given to create, for example a memoized one.
    return providePaymentMethodsTopUpFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static PaymentFailedFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory create(
      PaymentFailedFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new PaymentFailedFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PaymentMethodsTopUpFeature.Action> providePaymentMethodsTopUpFeatureCoordinator(
      PaymentFailedFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null coordinator from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodsTopUpFeatureCoordinator(cicerone));
  }
}
