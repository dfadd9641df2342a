/*
 * Creates the FeatureCoordinator for DeliverToAddressFeature actions using
 * DeliverToMeFeatureCoordinatorModule and a Cicerone<HostRouter> from a Provider. get() resolves
 * the Cicerone and passes it to the module through the static provide method. It returns the
 * coordinator once it is known to be non-null.
 */
package com.ixbevex.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DeliverToMeFeatureCoordinatorModule_ProvideDeliverToAddressFeatureCoordinatorFactory implements Factory<FeatureCoordinator<DeliverToAddressFeature.Action>> {
  private final DeliverToMeFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public DeliverToMeFeatureCoordinatorModule_ProvideDeliverToAddressFeatureCoordinatorFactory(
      DeliverToMeFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<DeliverToAddressFeature.Action> get() {
    // Every call repeats the lookup and the module call; this factory keeps no earlier result.
    return provideDeliverToAddressFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static DeliverToMeFeatureCoordinatorModule_ProvideDeliverToAddressFeatureCoordinatorFactory create(
      DeliverToMeFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new DeliverToMeFeatureCoordinatorModule_ProvideDeliverToAddressFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<DeliverToAddressFeature.Action> provideDeliverToAddressFeatureCoordinator(
      DeliverToMeFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null coordinator from the module surfaces as a NullPointerException at this line.
    return Preconditions.checkNotNullFromProvides(instance.provideDeliverToAddressFeatureCoordinator(cicerone));
  }
}
