/*
 * Builds the More-screen FeatureCoordinator by passing a Cicerone<HostRouter>, taken from its
 * provider at call time, to the module's provideMoreFeatureCoordinator. The factory keeps only the
 * module and the provider, and every get() calls the module again rather than reusing an earlier
 * coordinator.
 */
package com.ixbevex.toyou.android.ui.screens.main;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.more.MoreFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class MainScreenFeatureCoordinatorModule_ProvideMoreFeatureCoordinatorFactory implements Factory<FeatureCoordinator<MoreFeature.Action>> {
  private final MainScreenFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public MainScreenFeatureCoordinatorModule_ProvideMoreFeatureCoordinatorFactory(
      MainScreenFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<MoreFeature.Action> get() {
    // The Cicerone is obtained on each call, so a provider that fails surfaces here and not at
    // construction.
    return provideMoreFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static MainScreenFeatureCoordinatorModule_ProvideMoreFeatureCoordinatorFactory create(
      MainScreenFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new MainScreenFeatureCoordinatorModule_ProvideMoreFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * A null from the module becomes a NullPointerException instead of being returned.
   */
  public static FeatureCoordinator<MoreFeature.Action> provideMoreFeatureCoordinator(
      MainScreenFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoreFeatureCoordinator(cicerone));
  }
}
