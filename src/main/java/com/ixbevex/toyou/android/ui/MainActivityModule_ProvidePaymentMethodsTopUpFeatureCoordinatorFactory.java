/*
 * Supplies the FeatureCoordinator for PaymentMethodsTopUpFeature actions. It hands a HostRouter to
 * MainActivityModule.providePaymentMethodsTopUpFeatureCoordinator. The constructor just records
 * the module and router provider. Each get() resolves the router and goes through the static
 * method, which enforces a non-null coordinator.
 */
package com.ixbevex.toyou.android.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PaymentMethodsTopUpFeature.Action>> {
  private final MainActivityModule module;

  /**
   * Deferred source of the router, read once per get() call and never cached by this class.
   */
  private final Provider<HostRouter> hostRouterProvider;

  public MainActivityModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory(
      MainActivityModule module, Provider<HostRouter> hostRouterProvider) {
    this.module = module;
    this.hostRouterProvider = hostRouterProvider;
  }

  @Override
  public FeatureCoordinator<PaymentMethodsTopUpFeature.Action> get() {
    // Repeated calls yield whatever the module returns each time, since nothing is stored here.
    return providePaymentMethodsTopUpFeatureCoordinator(module, hostRouterProvider.get());
  }

  public static MainActivityModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory create(
      MainActivityModule module, Provider<HostRouter> hostRouterProvider) {
    return new MainActivityModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory(module, hostRouterProvider);
  }

  public static FeatureCoordinator<PaymentMethodsTopUpFeature.Action> providePaymentMethodsTopUpFeatureCoordinator(
      MainActivityModule instance, HostRouter hostRouter) {
    // A null return from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodsTopUpFeatureCoordinator(hostRouter));
  }
}
