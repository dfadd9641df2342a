/*
 * Builds the FeatureCoordinator for DeliverToContactCheckoutFeature actions by passing a
 * Cicerone<HostRouter> to DeliverToContactFeatureCoordinatorModule. The module instance is fixed
 * at construction, while the Cicerone is pulled from its Provider on every get(). The static
 * provide method then runs the module and checks that the result is non-null.
 */
package com.ixbevex.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.delivery.ui.delivertofriendcheckout.DeliverToContactCheckoutFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DeliverToContactFeatureCoordinatorModule_ProvideDeliverToContactCheckoutFeatureCoordinatorFactory implements Factory<FeatureCoordinator<DeliverToContactCheckoutFeature.Action>> {
  private final DeliverToContactFeatureCoordinatorModule module;

  /**
   * Held as a Provider rather than a Cicerone so the lookup is put off until get() and repeated on
   * each call.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public DeliverToContactFeatureCoordinatorModule_ProvideDeliverToContactCheckoutFeatureCoordinatorFactory(
      DeliverToContactFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<DeliverToContactCheckoutFeature.Action> get() {
    // ciceroneProvider.get() runs first because it is an argument, so if it throws, the module
    // method is never reached.
    return provideDeliverToContactCheckoutFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static DeliverToContactFeatureCoordinatorModule_ProvideDeliverToContactCheckoutFeatureCoordinatorFactory create(
      DeliverToContactFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new DeliverToContactFeatureCoordinatorModule_ProvideDeliverToContactCheckoutFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<DeliverToContactCheckoutFeature.Action> provideDeliverToContactCheckoutFeatureCoordinator(
      DeliverToContactFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null coordinator from the module becomes a NullPointerException here instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDeliverToContactCheckoutFeatureCoordinator(cicerone));
  }
}
