/*
 * Supplies the pay-now FeatureCoordinator by calling
 * DeliverToAddressCheckoutFeatureCoordinatorModule with a Cicerone. The get() method takes a fresh
 * Cicerone from its provider on each call. The static method lets a caller that already holds a
 * Cicerone, as the component does, skip creating this factory object.
 */
package com.ixbevex.delivery.ui.delivertoaddresscheckout;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.PayNowFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DeliverToAddressCheckoutFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PayNowFeature.Action>> {
  private final DeliverToAddressCheckoutFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public DeliverToAddressCheckoutFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(
      DeliverToAddressCheckoutFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> get() {
    // No caching here: each get() returns whatever the module builds for the Cicerone the provider
    // currently supplies.
    return providePayNowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static DeliverToAddressCheckoutFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory create(
      DeliverToAddressCheckoutFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    // A plain constructor call; the static creator mirrors the other factories used by the
    // component.
    return new DeliverToAddressCheckoutFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PayNowFeature.Action> providePayNowFeatureCoordinator(
      DeliverToAddressCheckoutFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null coordinator never reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowFeatureCoordinator(cicerone));
  }
}
