/*
 * Produces the Tabby registration-screen coordinator by passing a Cicerone into
 * TabbyFeatureCoordinatorModule's registration method. The instance path resolves the Cicerone
 * from its provider inside get(), while the static provide method serves callers that already hold
 * one; either way the module result is checked for null before it is returned.
 */
package com.ixbevex.paymenttabby;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymenttabby.ui.registration.TabbyRegistrationFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class TabbyFeatureCoordinatorModule_ProvideTabbyRegistrationFeatureCoordinatorFactory implements Factory<FeatureCoordinator<TabbyRegistrationFeature.Action>> {
  private final TabbyFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public TabbyFeatureCoordinatorModule_ProvideTabbyRegistrationFeatureCoordinatorFactory(
      TabbyFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<TabbyRegistrationFeature.Action> get() {
    // The provider is queried on every call, so repeated get() calls reach the module each time
    // with whatever Cicerone the provider yields.
    return provideTabbyRegistrationFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static TabbyFeatureCoordinatorModule_ProvideTabbyRegistrationFeatureCoordinatorFactory create(
      TabbyFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    // Holds the two arguments without touching them; resolution is deferred to get().
    return new TabbyFeatureCoordinatorModule_ProvideTabbyRegistrationFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<TabbyRegistrationFeature.Action> provideTabbyRegistrationFeatureCoordinator(
      TabbyFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException when the module yields null, so callers never receive a null
    // coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideTabbyRegistrationFeatureCoordinator(cicerone));
  }
}
