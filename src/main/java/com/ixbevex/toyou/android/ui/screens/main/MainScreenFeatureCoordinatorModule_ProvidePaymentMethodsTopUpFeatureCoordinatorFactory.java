/*
 * Supplies the payment-methods top-up FeatureCoordinator by forwarding a Cicerone<HostRouter> from
 * its provider to the module's providePaymentMethodsTopUpFeatureCoordinator and refusing a null
 * result. Its only state is the module and the provider fixed at construction, so calls to get()
 * share those two but no coordinator.
 */
package com.ixbevex.toyou.android.ui.screens.main;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class MainScreenFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PaymentMethodsTopUpFeature.Action>> {
  private final MainScreenFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public MainScreenFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory(
      MainScreenFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PaymentMethodsTopUpFeature.Action> get() {
    // Each call resolves the provider afresh and invokes the module again; whether the returned
    // coordinator is new or shared depends on the module method alone.
    return providePaymentMethodsTopUpFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static MainScreenFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory create(
      MainScreenFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new MainScreenFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static FeatureCoordinator<PaymentMethodsTopUpFeature.Action> providePaymentMethodsTopUpFeatureCoordinator(
      MainScreenFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodsTopUpFeatureCoordinator(cicerone));
  }
}
