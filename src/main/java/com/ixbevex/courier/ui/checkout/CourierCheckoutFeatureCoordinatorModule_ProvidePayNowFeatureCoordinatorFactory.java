/*
 * Supplies the PayNow feature coordinator to the courier checkout graph. get() pulls a Cicerone
 * from the injected provider and hands it to the module's providePayNowFeatureCoordinator. The
 * static helper lets callers skip the factory object and pass both arguments themselves.
 */
package com.ixbevex.courier.ui.checkout;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.PayNowFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CourierCheckoutFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PayNowFeature.Action>> {
  private final CourierCheckoutFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CourierCheckoutFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(
      CourierCheckoutFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> get() {
    // Builds a coordinator on every call; only the Cicerone can be shared between calls, and that
    // depends on whether the supplied provider caches.
    return providePayNowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CourierCheckoutFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory create(
      CourierCheckoutFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CourierCheckoutFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PayNowFeature.Action> providePayNowFeatureCoordinator(
      CourierCheckoutFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null coordinator.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowFeatureCoordinator(cicerone));
  }
}
