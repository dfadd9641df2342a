/*
 * Creates the coordinator for PaymentMethodsFeature actions. The factory keeps
 * MoreFeatureCoordinatorModule and a Provider of Cicerone<HostRouter>. get() resolves a Cicerone
 * per call and passes it through the static providePaymentMethodsFeatureCoordinator, which
 * delegates to the module and null-checks the coordinator it returns.
 */
package com.ixbevex.more;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymentmethods.PaymentMethodsFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class MoreFeatureCoordinatorModule_ProvidePaymentMethodsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PaymentMethodsFeature.Action>> {
  private final MoreFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public MoreFeatureCoordinatorModule_ProvidePaymentMethodsFeatureCoordinatorFactory(
      MoreFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PaymentMethodsFeature.Action> get() {
    // Each call repeats both the Provider lookup and the module call; this class keeps no earlier
    // coordinator.
    return providePaymentMethodsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static MoreFeatureCoordinatorModule_ProvidePaymentMethodsFeatureCoordinatorFactory create(
      MoreFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new MoreFeatureCoordinatorModule_ProvidePaymentMethodsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * Callable without the factory when a Cicerone is at hand; throws NullPointerException if the
   * module yields null.
   */
  public static FeatureCoordinator<PaymentMethodsFeature.Action> providePaymentMethodsFeatureCoordinator(
      MoreFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodsFeatureCoordinator(cicerone));
  }
}
