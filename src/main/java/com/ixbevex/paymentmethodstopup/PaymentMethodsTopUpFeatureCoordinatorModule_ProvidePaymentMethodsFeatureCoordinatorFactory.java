/*
 * Adapts the coordinator module's payment-methods coordinator binding to Dagger's Factory
 * interface. get() takes a Cicerone from the supplied provider on every call and forwards it to
 * the static providePaymentMethodsFeatureCoordinator. The component also calls that static method
 * directly with its memoized Cicerone. The static method invokes the module and rejects a null
 * result with NullPointerException.
 */
package com.ixbevex.paymentmethodstopup;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymentmethods.PaymentMethodsFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class PaymentMethodsTopUpFeatureCoordinatorModule_ProvidePaymentMethodsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PaymentMethodsFeature.Action>> {
  private final PaymentMethodsTopUpFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public PaymentMethodsTopUpFeatureCoordinatorModule_ProvidePaymentMethodsFeatureCoordinatorFactory(PaymentMethodsTopUpFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override 
  public FeatureCoordinator<PaymentMethodsFeature.Action> get() {
    // The provider is resolved on every call, so whether coordinators share a Cicerone depends on
    // the provider passed to create, for example a DoubleCheck wrapper.
    return providePaymentMethodsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static PaymentMethodsTopUpFeatureCoordinatorModule_ProvidePaymentMethodsFeatureCoordinatorFactory create(PaymentMethodsTopUpFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new PaymentMethodsTopUpFeatureCoordinatorModule_ProvidePaymentMethodsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * Shared by get() and by callers that already hold a Cicerone; the null check ties a failure to
   * this binding.
   */
  public static FeatureCoordinator<PaymentMethodsFeature.Action> providePaymentMethodsFeatureCoordinator(PaymentMethodsTopUpFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodsFeatureCoordinator(cicerone));
  }
}
