/*
 * Builds the navigation coordinator for TabbyHelpFeature actions whenever the dependency graph
 * asks for one. Each get() takes a Cicerone<HostRouter> from its provider, passes it to the
 * module's provideTabbyHelpFeatureCoordinator, and rejects a null result with a
 * NullPointerException through Preconditions.checkNotNullFromProvides. This factory caches
 * nothing, so every get() calls the module again. create() builds the factory, and the static
 * provide method calls the module without an instance.
 */
package com.ixbevex.paymentfailed;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymenttabby.ui.help.TabbyHelpFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class PaymentFailedFeatureCoordinatorModule_ProvideTabbyHelpFeatureCoordinatorFactory implements Factory<FeatureCoordinator<TabbyHelpFeature.Action>> {
  private final PaymentFailedFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public PaymentFailedFeatureCoordinatorModule_ProvideTabbyHelpFeatureCoordinatorFactory(
      PaymentFailedFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<TabbyHelpFeature.Action> get() {
    // The Cicerone is fetched at call time, not at construction, so the scoping of its provider
    // decides which instance the coordinator receives.
    return provideTabbyHelpFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static PaymentFailedFeatureCoordinatorModule_ProvideTabbyHelpFeatureCoordinatorFactory create(
      PaymentFailedFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new PaymentFailedFeatureCoordinatorModule_ProvideTabbyHelpFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<TabbyHelpFeature.Action> provideTabbyHelpFeatureCoordinator(
      PaymentFailedFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(module.provideTabbyHelpFeatureCoordinator(cicerone));
  }
}
