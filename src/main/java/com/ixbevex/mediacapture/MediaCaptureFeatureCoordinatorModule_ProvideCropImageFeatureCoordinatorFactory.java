/*
 * Supplies the crop-image feature coordinator for injection by delegating to the coordinator
 * module's provideCropImageFeatureCoordinator with a Cicerone. As a Factory it holds a module and
 * a Cicerone provider and fetches the Cicerone on each get. The static method lets a component
 * that already holds a Cicerone call the module directly, as the media-capture component does.
 */
package com.ixbevex.mediacapture;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.mediacapture.ui.cropimage.CropImageFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class MediaCaptureFeatureCoordinatorModule_ProvideCropImageFeatureCoordinatorFactory implements Factory<FeatureCoordinator<CropImageFeature.Action>> {
  private final MediaCaptureFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public MediaCaptureFeatureCoordinatorModule_ProvideCropImageFeatureCoordinatorFactory(
      MediaCaptureFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<CropImageFeature.Action> get() {
    return provideCropImageFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static MediaCaptureFeatureCoordinatorModule_ProvideCropImageFeatureCoordinatorFactory create(
      MediaCaptureFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new MediaCaptureFeatureCoordinatorModule_ProvideCropImageFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<CropImageFeature.Action> provideCropImageFeatureCoordinator(
      MediaCaptureFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideCropImageFeatureCoordinator(cicerone));
  }
}
