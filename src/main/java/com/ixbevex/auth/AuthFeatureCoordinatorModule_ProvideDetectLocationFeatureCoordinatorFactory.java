/*
 * Produces the FeatureCoordinator that handles DetectLocationFeature.Action values, with the work
 * done by AuthFeatureCoordinatorModule. The module and a Provider of Cicerone<HostRouter> are
 * stored at construction. On get, a Cicerone is taken from the provider and passed with the module
 * to provideDetectLocationFeatureCoordinator. That static method calls the module and rejects a
 * null result.
 */
package com.ixbevex.auth;

import com.ixbevex.auth.ui.detectlocation.DetectLocationFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class AuthFeatureCoordinatorModule_ProvideDetectLocationFeatureCoordinatorFactory implements Factory<FeatureCoordinator<DetectLocationFeature.Action>> {
  private final AuthFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public AuthFeatureCoordinatorModule_ProvideDetectLocationFeatureCoordinatorFactory(
      AuthFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<DetectLocationFeature.Action> get() {
    // The provider is read lazily here rather than in the constructor, so building the factory
    // does not require a Cicerone yet.
    return provideDetectLocationFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static AuthFeatureCoordinatorModule_ProvideDetectLocationFeatureCoordinatorFactory create(
      AuthFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new AuthFeatureCoordinatorModule_ProvideDetectLocationFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<DetectLocationFeature.Action> provideDetectLocationFeatureCoordinator(
      AuthFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null coordinator from the module is turned into a NullPointerException here instead of
    // being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideDetectLocationFeatureCoordinator(cicerone));
  }
}
