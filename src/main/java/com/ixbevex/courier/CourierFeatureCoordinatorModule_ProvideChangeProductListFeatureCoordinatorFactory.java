/*
 * Supplies the FeatureCoordinator for ChangeProductListFeature actions by delegating to
 * CourierFeatureCoordinatorModule. get takes a Cicerone<HostRouter> from the provider and passes
 * it, with the stored module, to the static provide method. That method calls the module and
 * rejects a null result. Nothing is cached, so each get asks the module for a coordinator again.
 */
package com.ixbevex.courier;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.courier.ui.productlist.ChangeProductListFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CourierFeatureCoordinatorModule_ProvideChangeProductListFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ChangeProductListFeature.Action>> {
  private final CourierFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CourierFeatureCoordinatorModule_ProvideChangeProductListFeatureCoordinatorFactory(
      CourierFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ChangeProductListFeature.Action> get() {
    // The Cicerone is fetched on every call, so the module receives whatever instance the provider
    // returns at that moment.
    return provideChangeProductListFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CourierFeatureCoordinatorModule_ProvideChangeProductListFeatureCoordinatorFactory create(
      CourierFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CourierFeatureCoordinatorModule_ProvideChangeProductListFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ChangeProductListFeature.Action> provideChangeProductListFeatureCoordinator(
      CourierFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // If the module returns null, this fails with a null-pointer error instead of handing null to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeProductListFeatureCoordinator(cicerone));
  }
}
