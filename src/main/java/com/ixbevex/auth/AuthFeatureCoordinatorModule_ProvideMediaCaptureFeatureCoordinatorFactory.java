/*
 * Supplies the FeatureCoordinator for MediaCaptureFeature.Action using
 * AuthFeatureCoordinatorModule. The constructor records the module and a Provider of
 * Cicerone<HostRouter>, and create simply calls that constructor. get resolves a Cicerone from the
 * provider and passes it on to the static provideMediaCaptureFeatureCoordinator. That method calls
 * the module and does the null check.
 */
package com.ixbevex.auth;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.mediacapture.MediaCaptureFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class AuthFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory implements Factory<FeatureCoordinator<MediaCaptureFeature.Action>> {
  private final AuthFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public AuthFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory(
      AuthFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<MediaCaptureFeature.Action> get() {
    // The provider is consulted per call, so a change in what it returns affects coordinators
    // built afterwards.
    return provideMediaCaptureFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static AuthFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory create(
      AuthFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new AuthFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<MediaCaptureFeature.Action> provideMediaCaptureFeatureCoordinator(
      AuthFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // The module's result is checked here, and a null return throws a NullPointerException rather
    // than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaCaptureFeatureCoordinator(cicerone));
  }
}
