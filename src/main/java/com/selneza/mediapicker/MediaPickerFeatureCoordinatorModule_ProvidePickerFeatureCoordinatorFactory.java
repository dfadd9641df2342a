/*
 * Supplies the picker feature coordinator by calling providePickerFeatureCoordinator on a
 * MediaPickerFeatureCoordinatorModule with a Cicerone. It can be used as a Factory that holds the
 * module and a Cicerone Provider, or through the static method, which the media picker component
 * calls directly with its shared Cicerone.
 */
package com.selneza.mediapicker;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.selneza.mediapicker.ui.mediapicker.PickerFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class MediaPickerFeatureCoordinatorModule_ProvidePickerFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PickerFeature.Action>> {
  private final MediaPickerFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public MediaPickerFeatureCoordinatorModule_ProvidePickerFeatureCoordinatorFactory(
      MediaPickerFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PickerFeature.Action> get() {
    // Each get asks the provider for a Cicerone and builds a coordinator from it; the factory
    // itself caches nothing.
    return providePickerFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static MediaPickerFeatureCoordinatorModule_ProvidePickerFeatureCoordinatorFactory create(
      MediaPickerFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new MediaPickerFeatureCoordinatorModule_ProvidePickerFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PickerFeature.Action> providePickerFeatureCoordinator(
      MediaPickerFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null coordinator from the module throws NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providePickerFeatureCoordinator(cicerone));
  }
}
