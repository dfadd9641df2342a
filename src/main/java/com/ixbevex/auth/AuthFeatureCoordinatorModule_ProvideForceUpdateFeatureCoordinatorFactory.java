/*
 * Supplies the FeatureCoordinator for ForceUpdateFeature.Action. The module instance and a
 * Provider of Cicerone<HostRouter> passed to create or the constructor are kept unchanged. get
 * pulls a Cicerone from the provider and delegates to the static
 * provideForceUpdateFeatureCoordinator. That method calls AuthFeatureCoordinatorModule to build
 * the coordinator and refuses a null return.
 */
package com.ixbevex.auth;

import com.ixbevex.chatupdate.ForceUpdateFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class AuthFeatureCoordinatorModule_ProvideForceUpdateFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ForceUpdateFeature.Action>> {
  private final AuthFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public AuthFeatureCoordinatorModule_ProvideForceUpdateFeatureCoordinatorFactory(
      AuthFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ForceUpdateFeature.Action> get() {
    // The Cicerone comes from the provider at the moment of each get, not once at construction.
    return provideForceUpdateFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static AuthFeatureCoordinatorModule_ProvideForceUpdateFeatureCoordinatorFactory create(
      AuthFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new AuthFeatureCoordinatorModule_ProvideForceUpdateFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ForceUpdateFeature.Action> provideForceUpdateFeatureCoordinator(
      AuthFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides raises a NullPointerException on a null module result, so null
    // never leaves this method.
    return Preconditions.checkNotNullFromProvides(instance.provideForceUpdateFeatureCoordinator(cicerone));
  }
}
