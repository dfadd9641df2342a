/*
 * Supplies a FeatureCoordinator for MediaCaptureFeature actions by routing a Cicerone of
 * HostRouter into MoreFeatureCoordinatorModule.provideMediaCaptureFeatureCoordinator. The instance
 * method get() reads the Cicerone from a Provider on each call. The static methods either build
 * the factory or run the module call with an explicit Cicerone, and both paths guard against a
 * null result.
 */
package com.ixbevex.more;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.mediacapture.MediaCaptureFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class MoreFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory implements Factory<FeatureCoordinator<MediaCaptureFeature.Action>> {
  private final MoreFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public MoreFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory(
      MoreFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<MediaCaptureFeature.Action> get() {
    // No result is cached; every call repeats the Provider lookup and the module call.
    return provideMediaCaptureFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static MoreFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory create(
      MoreFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new MoreFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<MediaCaptureFeature.Action> provideMediaCaptureFeatureCoordinator(
      MoreFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Raises NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaCaptureFeatureCoordinator(cicerone));
  }
}
