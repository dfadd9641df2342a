/*
 * Hands Dagger the FeatureCoordinator for ShoppingCartFeature actions, created by
 * DeliveryFeatureCoordinatorModule from a Cicerone of HostRouter. get reads the Cicerone from its
 * Provider on each invocation and passes it on with the module to the static
 * provideShoppingCartFeatureCoordinator. That method also serves callers that skip the factory
 * instance. A null result from the module triggers a NullPointerException.
 */
package com.ixbevex.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * A {@link Factory} generated from DeliveryFeatureCoordinatorModule.
 */
public final class DeliveryFeatureCoordinatorModule_ProvideShoppingCartFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ShoppingCartFeature.Action>> {
  private final DeliveryFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  /**
   * Both references are kept exactly as passed; a null one fails only once get uses it.
   */
  public DeliveryFeatureCoordinatorModule_ProvideShoppingCartFeatureCoordinatorFactory(
      DeliveryFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ShoppingCartFeature.Action> get() {
    return provideShoppingCartFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static DeliveryFeatureCoordinatorModule_ProvideShoppingCartFeatureCoordinatorFactory create(
      DeliveryFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new DeliveryFeatureCoordinatorModule_ProvideShoppingCartFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ShoppingCartFeature.Action> provideShoppingCartFeatureCoordinator(
      DeliveryFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides returns the coordinator unchanged when it is non-null and throws
    // otherwise.
    return Preconditions.checkNotNullFromProvides(module.provideShoppingCartFeatureCoordinator(cicerone));
  }
}
