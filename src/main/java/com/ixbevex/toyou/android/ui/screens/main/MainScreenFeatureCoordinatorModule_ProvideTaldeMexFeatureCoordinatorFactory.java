/*
 * Creates the TaldeMexFeature coordinator on demand: get() takes a Cicerone<HostRouter> from its
 * provider, passes it to the module's provideTaldeMexFeatureCoordinator and then checks that the
 * result is not null. The module and the provider are the factory's whole state and never change
 * after construction.
 */
package com.ixbevex.toyou.android.ui.screens.main;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.toyou.android.app.ui.catalog.main.TaldeMexFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class MainScreenFeatureCoordinatorModule_ProvideTaldeMexFeatureCoordinatorFactory implements Factory<FeatureCoordinator<TaldeMexFeature.Action>> {
  private final MainScreenFeatureCoordinatorModule module;

  /**
   * Resolved inside get(), so constructing the factory never calls this provider.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public MainScreenFeatureCoordinatorModule_ProvideTaldeMexFeatureCoordinatorFactory(
      MainScreenFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<TaldeMexFeature.Action> get() {
    return provideTaldeMexFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static MainScreenFeatureCoordinatorModule_ProvideTaldeMexFeatureCoordinatorFactory create(
      MainScreenFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new MainScreenFeatureCoordinatorModule_ProvideTaldeMexFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * Shared by get() and by callers with a Cicerone already in hand; a null coordinator from the
   * module ends in a NullPointerException.
   */
  public static FeatureCoordinator<TaldeMexFeature.Action> provideTaldeMexFeatureCoordinator(
      MainScreenFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideTaldeMexFeatureCoordinator(cicerone));
  }
}
