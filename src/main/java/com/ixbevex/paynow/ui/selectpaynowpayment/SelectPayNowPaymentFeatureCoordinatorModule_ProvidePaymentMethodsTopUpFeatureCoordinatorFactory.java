/*
 * Supplies the payment-methods top-up coordinator by passing a Cicerone, taken from a provider, to
 * the coordinator module. The select pay-now component calls the static method directly with its
 * memoized Cicerone; get() is the lazy path that resolves the Cicerone on each call.
 */
package com.ixbevex.paynow.ui.selectpaynowpayment;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class SelectPayNowPaymentFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PaymentMethodsTopUpFeature.Action>> {
  private final SelectPayNowPaymentFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public SelectPayNowPaymentFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory(
      SelectPayNowPaymentFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PaymentMethodsTopUpFeature.Action> get() {
    // Queries the provider on every call, so whether coordinators share a Cicerone depends on that
    // provider; a DoubleCheck-wrapped one, for example, always yields the same instance.
    return providePaymentMethodsTopUpFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static SelectPayNowPaymentFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory create(
      SelectPayNowPaymentFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new SelectPayNowPaymentFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PaymentMethodsTopUpFeature.Action> providePaymentMethodsTopUpFeatureCoordinator(
      SelectPayNowPaymentFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException if the module method returns null, so a null coordinator never
    // reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodsTopUpFeatureCoordinator(cicerone));
  }
}
