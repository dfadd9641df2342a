/*
 * Creates the FeatureCoordinator for RegistrationFeature.Action by delegating to
 * AuthFeatureCoordinatorModule. A Provider of Cicerone<HostRouter> and the module are stored when
 * the factory is built. get fetches the Cicerone and passes both to the static
 * provideRegistrationFeatureCoordinator. That method calls the module and checks the coordinator
 * for null before returning it.
 */
package com.ixbevex.auth;

import com.ixbevex.auth.ui.registration.RegistrationFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class AuthFeatureCoordinatorModule_ProvideRegistrationFeatureCoordinatorFactory implements Factory<FeatureCoordinator<RegistrationFeature.Action>> {
  private final AuthFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public AuthFeatureCoordinatorModule_ProvideRegistrationFeatureCoordinatorFactory(
      AuthFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<RegistrationFeature.Action> get() {
    // The Cicerone is resolved at call time, so the provider must be able to supply one whenever
    // get runs.
    return provideRegistrationFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static AuthFeatureCoordinatorModule_ProvideRegistrationFeatureCoordinatorFactory create(
      AuthFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new AuthFeatureCoordinatorModule_ProvideRegistrationFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<RegistrationFeature.Action> provideRegistrationFeatureCoordinator(
      AuthFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null result from the module triggers a NullPointerException here instead of flowing back
    // to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationFeatureCoordinator(cicerone));
  }
}
