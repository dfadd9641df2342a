/*
 * Supplies the media-capture feature coordinator by calling provideMediaCaptureFeatureCoordinator
 * on a MediaPickerFeatureCoordinatorModule with a Cicerone. It works either as a Factory that
 * holds the module and a Cicerone Provider, or through the static method that the media picker
 * component calls with an already resolved Cicerone.
 */
package com.selneza.mediapicker;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.mediacapture.MediaCaptureFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class MediaPickerFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory implements Factory<FeatureCoordinator<MediaCaptureFeature.Action>> {
  private final MediaPickerFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public MediaPickerFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory(
      MediaPickerFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<MediaCaptureFeature.Action> get() {
    // Resolves the Cicerone on every call; whether calls share one depends on the provider, which
    // in the media picker component is memoized by DoubleCheck.
    return provideMediaCaptureFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static MediaPickerFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory create(
      MediaPickerFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new MediaPickerFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<MediaCaptureFeature.Action> provideMediaCaptureFeatureCoordinator(
      MediaPickerFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null return from the module method throws NullPointerException here, so callers never
    // receive a null coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaCaptureFeatureCoordinator(cicerone));
  }
}
