/*
 * Supplies the FeatureCoordinator for ComingSoonFeature.Action by delegating to
 * AuthFeatureCoordinatorModule. The factory keeps the module instance and a Provider of
 * Cicerone<HostRouter>. get fetches a Cicerone from that provider and passes it with the module to
 * the static provide method, which calls the module's own provideComingSoonFeatureCoordinator.
 * create and the constructor build the same factory.
 */
package com.ixbevex.auth;

import com.ixbevex.auth.ui.comingsoon.ComingSoonFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class AuthFeatureCoordinatorModule_ProvideComingSoonFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ComingSoonFeature.Action>> {
  private final AuthFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public AuthFeatureCoordinatorModule_ProvideComingSoonFeatureCoordinatorFactory(
      AuthFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ComingSoonFeature.Action> get() {
    // The Cicerone is requested on each get call, so each coordinator is built against whatever
    // the provider returns at that moment.
    return provideComingSoonFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static AuthFeatureCoordinatorModule_ProvideComingSoonFeatureCoordinatorFactory create(
      AuthFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new AuthFeatureCoordinatorModule_ProvideComingSoonFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ComingSoonFeature.Action> provideComingSoonFeatureCoordinator(
      AuthFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // method never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideComingSoonFeatureCoordinator(cicerone));
  }
}
