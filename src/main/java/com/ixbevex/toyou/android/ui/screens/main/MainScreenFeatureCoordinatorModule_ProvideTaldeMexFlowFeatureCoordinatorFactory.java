/*
 * Provides the TaldeMexFlowFeature coordinator, which is separate from the TaldeMexFeature one, by
 * handing a Cicerone<HostRouter> from the injected provider to the module's
 * provideTaldeMexFlowFeatureCoordinator. A null result is rejected, and because nothing is stored
 * between calls, every get() asks both the provider and the module again.
 */
package com.ixbevex.toyou.android.ui.screens.main;

import com.ixbevex.catalog.TaldeMexFlowFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class MainScreenFeatureCoordinatorModule_ProvideTaldeMexFlowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<TaldeMexFlowFeature.Action>> {
  private final MainScreenFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public MainScreenFeatureCoordinatorModule_ProvideTaldeMexFlowFeatureCoordinatorFactory(
      MainScreenFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<TaldeMexFlowFeature.Action> get() {
    // The Cicerone must be resolved before the module can be called, so a provider exception stops
    // the call before the module runs.
    return provideTaldeMexFlowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static MainScreenFeatureCoordinatorModule_ProvideTaldeMexFlowFeatureCoordinatorFactory create(
      MainScreenFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new MainScreenFeatureCoordinatorModule_ProvideTaldeMexFlowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * Wraps the module call in a non-null check that throws NullPointerException.
   */
  public static FeatureCoordinator<TaldeMexFlowFeature.Action> provideTaldeMexFlowFeatureCoordinator(
      MainScreenFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideTaldeMexFlowFeatureCoordinator(cicerone));
  }
}
