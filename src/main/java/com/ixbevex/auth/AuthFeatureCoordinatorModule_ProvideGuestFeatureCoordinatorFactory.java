/*
 * Builds the FeatureCoordinator for GuestFeature.Action through AuthFeatureCoordinatorModule. The
 * factory holds the module and a Provider of Cicerone<HostRouter>. get asks the provider for a
 * Cicerone and passes both to the static provideGuestFeatureCoordinator, which calls the module
 * and verifies that the returned coordinator is not null.
 */
package com.ixbevex.auth;

import com.ixbevex.auth.ui.guest.GuestFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class AuthFeatureCoordinatorModule_ProvideGuestFeatureCoordinatorFactory implements Factory<FeatureCoordinator<GuestFeature.Action>> {
  private final AuthFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public AuthFeatureCoordinatorModule_ProvideGuestFeatureCoordinatorFactory(
      AuthFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<GuestFeature.Action> get() {
    // Each get queries the provider and the module again, so two calls may yield two distinct
    // coordinators.
    return provideGuestFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static AuthFeatureCoordinatorModule_ProvideGuestFeatureCoordinatorFactory create(
      AuthFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new AuthFeatureCoordinatorModule_ProvideGuestFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<GuestFeature.Action> provideGuestFeatureCoordinator(
      AuthFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideGuestFeatureCoordinator(cicerone));
  }
}
