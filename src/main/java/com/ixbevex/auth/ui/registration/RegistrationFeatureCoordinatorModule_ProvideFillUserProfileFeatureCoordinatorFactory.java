/*
 * A Dagger Factory that builds the fill-user-profile coordinator by asking
 * RegistrationFeatureCoordinatorModule with a Cicerone. The instance form resolves the Cicerone
 * from a Provider each time get() runs. The static provide method takes an already resolved
 * Cicerone, which is how the registration component calls it. Neither path caches the result.
 */
package com.ixbevex.auth.ui.registration;

import com.ixbevex.auth.ui.fillprofile.FillUserProfileFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegistrationFeatureCoordinatorModule_ProvideFillUserProfileFeatureCoordinatorFactory implements Factory<FeatureCoordinator<FillUserProfileFeature.Action>> {
  private final RegistrationFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public RegistrationFeatureCoordinatorModule_ProvideFillUserProfileFeatureCoordinatorFactory(
      RegistrationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<FillUserProfileFeature.Action> get() {
    // Reads ciceroneProvider on each call, so the Cicerone is shared only if that provider
    // memoizes it, as the component's DoubleCheck provider does.
    return provideFillUserProfileFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static RegistrationFeatureCoordinatorModule_ProvideFillUserProfileFeatureCoordinatorFactory create(
      RegistrationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new RegistrationFeatureCoordinatorModule_ProvideFillUserProfileFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  // Static entry point that skips the Provider. The caller must supply the Cicerone and the module
  // instance.
  public static FeatureCoordinator<FillUserProfileFeature.Action> provideFillUserProfileFeatureCoordinator(
      RegistrationFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never get a
    // null coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideFillUserProfileFeatureCoordinator(cicerone));
  }
}
