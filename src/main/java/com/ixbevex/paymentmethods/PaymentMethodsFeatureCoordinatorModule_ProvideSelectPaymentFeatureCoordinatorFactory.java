/*
 * Supplies the feature coordinator for select-payment actions to a Dagger graph. get() pulls a
 * Cicerone from the injected provider and passes it to the module's provider method, and a null
 * result is rejected. The static create and provide methods let callers build the factory or run
 * the same provision without an instance.
 */
package com.ixbevex.paymentmethods;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymentmethods.ui.selectpayment.SelectPaymentFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class PaymentMethodsFeatureCoordinatorModule_ProvideSelectPaymentFeatureCoordinatorFactory implements Factory<FeatureCoordinator<SelectPaymentFeature.Action>> {
  private final PaymentMethodsFeatureCoordinatorModule module;

  /**
   * Read again on every get() call and not cached here, so each coordinator is built from whatever
   * Cicerone the provider yields at that moment.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public PaymentMethodsFeatureCoordinatorModule_ProvideSelectPaymentFeatureCoordinatorFactory(
      PaymentMethodsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<SelectPaymentFeature.Action> get() {
    return provideSelectPaymentFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static PaymentMethodsFeatureCoordinatorModule_ProvideSelectPaymentFeatureCoordinatorFactory create(
      PaymentMethodsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new PaymentMethodsFeatureCoordinatorModule_ProvideSelectPaymentFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<SelectPaymentFeature.Action> provideSelectPaymentFeatureCoordinator(
      PaymentMethodsFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // consumers never receive a null coordinator.
    return Preconditions.checkNotNullFromProvides(module.provideSelectPaymentFeatureCoordinator(cicerone));
  }
}
