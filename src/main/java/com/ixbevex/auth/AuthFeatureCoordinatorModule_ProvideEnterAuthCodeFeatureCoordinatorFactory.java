/*
 * Creates the FeatureCoordinator for EnterAuthCodeFeature.Action by calling
 * AuthFeatureCoordinatorModule. It stores the module and a Provider of Cicerone<HostRouter>. get
 * obtains a Cicerone, then routes through the static provideEnterAuthCodeFeatureCoordinator, which
 * invokes the module method and checks the result. The static method can also be called directly
 * with a module and a Cicerone, bypassing the provider.
 */
package com.ixbevex.auth;

import com.ixbevex.authcode.EnterAuthCodeFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class AuthFeatureCoordinatorModule_ProvideEnterAuthCodeFeatureCoordinatorFactory implements Factory<FeatureCoordinator<EnterAuthCodeFeature.Action>> {
  private final AuthFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public AuthFeatureCoordinatorModule_ProvideEnterAuthCodeFeatureCoordinatorFactory(
      AuthFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<EnterAuthCodeFeature.Action> get() {
    // A fresh call to the module happens on every get, so any reuse of one coordinator has to come
    // from how this factory is wrapped.
    return provideEnterAuthCodeFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static AuthFeatureCoordinatorModule_ProvideEnterAuthCodeFeatureCoordinatorFactory create(
      AuthFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new AuthFeatureCoordinatorModule_ProvideEnterAuthCodeFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<EnterAuthCodeFeature.Action> provideEnterAuthCodeFeatureCoordinator(
      AuthFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // If the module returns null, a NullPointerException is thrown here, so callers only ever see
    // a non-null coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideEnterAuthCodeFeatureCoordinator(cicerone));
  }
}
