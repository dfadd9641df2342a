/*
 * Supplies the confirm-payment feature coordinator by handing a Cicerone to the coordinator
 * module's provide method. get reads the Cicerone from its provider on every call and then
 * delegates to the static method. The payment methods component skips get and calls that static
 * method directly with its memoized Cicerone.
 */
package com.ixbevex.paymentmethods;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymentconfirm.ConfirmPaymentFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class PaymentMethodsFeatureCoordinatorModule_ProvideConfirmPaymentFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ConfirmPaymentFeature.Action>> {
  private final PaymentMethodsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public PaymentMethodsFeatureCoordinatorModule_ProvideConfirmPaymentFeatureCoordinatorFactory(
      PaymentMethodsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ConfirmPaymentFeature.Action> get() {
    // No caching here: each get queries ciceroneProvider again and runs the module method again.
    return provideConfirmPaymentFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static PaymentMethodsFeatureCoordinatorModule_ProvideConfirmPaymentFeatureCoordinatorFactory create(
      PaymentMethodsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new PaymentMethodsFeatureCoordinatorModule_ProvideConfirmPaymentFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ConfirmPaymentFeature.Action> provideConfirmPaymentFeatureCoordinator(
      PaymentMethodsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null result from the module method becomes a NullPointerException here instead of reaching
    // the code that asked for the coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmPaymentFeatureCoordinator(cicerone));
  }
}
