/*
 * Supplies the map-picker feature coordinator for the create-favorite-address flow through Dagger.
 * get() takes a Cicerone from the provider and passes it, with the stored module, to the static
 * provide method. That method asks the module for the coordinator and null-checks the result.
 * create and the static provide method give two ways in, one that keeps a factory and one that
 * does not.
 */
package com.ixbevex.addresspicker;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CreateFavoriteAddressFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory implements Factory<FeatureCoordinator<MapPickerFeature.Action>> {
  /**
   * Module whose provideMapPickerFeatureCoordinator builds the coordinator for this flow.
   */
  private final CreateFavoriteAddressFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CreateFavoriteAddressFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory(
      CreateFavoriteAddressFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<MapPickerFeature.Action> get() {
    // The Cicerone is asked for on each get(), so the module may receive a different instance each
    // time, depending on the provider.
    return provideMapPickerFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CreateFavoriteAddressFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory create(
      CreateFavoriteAddressFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CreateFavoriteAddressFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<MapPickerFeature.Action> provideMapPickerFeatureCoordinator(
      CreateFavoriteAddressFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // consumers can rely on a non-null coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideMapPickerFeatureCoordinator(cicerone));
  }
}
