/*
 * Supplies the edit-address-info feature coordinator for the create-favorite-address flow through
 * Dagger. get() fetches a Cicerone from its provider and passes it, with the stored module, to the
 * static provide method. That method returns the module's coordinator only if it is not null.
 * create builds the factory, and the static method serves callers that already hold the module and
 * Cicerone.
 */
package com.ixbevex.addresspicker;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CreateFavoriteAddressFeatureCoordinatorModule_ProvideEditAddressInfoFeatureCoordinatorFactory implements Factory<FeatureCoordinator<EditAddressInfoFeature.Action>> {
  /**
   * The favorite-address module that actually builds the coordinator.
   */
  private final CreateFavoriteAddressFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CreateFavoriteAddressFeatureCoordinatorModule_ProvideEditAddressInfoFeatureCoordinatorFactory(
      CreateFavoriteAddressFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<EditAddressInfoFeature.Action> get() {
    // The Cicerone comes from the provider on each call, so this factory itself keeps no
    // navigation state between calls.
    return provideEditAddressInfoFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CreateFavoriteAddressFeatureCoordinatorModule_ProvideEditAddressInfoFeatureCoordinatorFactory create(
      CreateFavoriteAddressFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CreateFavoriteAddressFeatureCoordinatorModule_ProvideEditAddressInfoFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<EditAddressInfoFeature.Action> provideEditAddressInfoFeatureCoordinator(
      CreateFavoriteAddressFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Delegates to the module and throws a NullPointerException if it returns null, so a faulty
    // module fails at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideEditAddressInfoFeatureCoordinator(cicerone));
  }
}
