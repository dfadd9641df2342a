/*
 * Supplies Dagger with a FeatureCoordinator for PaymentMethodsTopUpFeature actions, made by
 * DeliverToContactFeatureCoordinatorModule from a Cicerone<HostRouter>. create() and the
 * constructor only store the module and the provider. Nothing is built until get(), which fetches
 * the Cicerone and hands both to the static provide method.
 */
package com.ixbevex.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DeliverToContactFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PaymentMethodsTopUpFeature.Action>> {
  private final DeliverToContactFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public DeliverToContactFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory(
      DeliverToContactFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PaymentMethodsTopUpFeature.Action> get() {
    // Each call yields whatever the module returns for a freshly fetched Cicerone; this class
    // stores no coordinator between calls.
    return providePaymentMethodsTopUpFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static DeliverToContactFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory create(
      DeliverToContactFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new DeliverToContactFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * Static, so a caller holding a module and a Cicerone can get the checked coordinator without
   * building a factory.
   */
  public static FeatureCoordinator<PaymentMethodsTopUpFeature.Action> providePaymentMethodsTopUpFeatureCoordinator(
      DeliverToContactFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException if the module returns null; otherwise passes the coordinator
    // through.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodsTopUpFeatureCoordinator(cicerone));
  }
}
