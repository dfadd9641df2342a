/*
 * Supplies the FeatureCoordinator for DeliveryAddressResolverFeature actions from
 * DeliverToMeFeatureCoordinatorModule. The factory holds the module and a Provider of
 * Cicerone<HostRouter>. On get() it obtains the Cicerone and lets the module build the coordinator
 * through the static provide method, which stops a null result with a NullPointerException.
 */
package com.ixbevex.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DeliverToMeFeatureCoordinatorModule_ProvideDeliveryAddressResolverFeatureCoordinatorFactory implements Factory<FeatureCoordinator<DeliveryAddressResolverFeature.Action>> {
  /**
   * The same module instance serves every call; only the Cicerone is fetched again each time.
   */
  private final DeliverToMeFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public DeliverToMeFeatureCoordinatorModule_ProvideDeliveryAddressResolverFeatureCoordinatorFactory(
      DeliverToMeFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<DeliveryAddressResolverFeature.Action> get() {
    return provideDeliveryAddressResolverFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static DeliverToMeFeatureCoordinatorModule_ProvideDeliveryAddressResolverFeatureCoordinatorFactory create(
      DeliverToMeFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    // create() only wraps the arguments; the module is not called until get().
    return new DeliverToMeFeatureCoordinatorModule_ProvideDeliveryAddressResolverFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<DeliveryAddressResolverFeature.Action> provideDeliveryAddressResolverFeatureCoordinator(
      DeliverToMeFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeliveryAddressResolverFeatureCoordinator(cicerone));
  }
}
