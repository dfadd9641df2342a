/*
 * Creates FeatureCoordinator instances for ChooseCityFeature actions by delegating to
 * MoreFeatureCoordinatorModule with a Cicerone<HostRouter>. The instance path, get(), draws the
 * Cicerone from a Provider, while the static path takes one directly. Both end in a not-null check
 * on the module's result.
 */
package com.ixbevex.more;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class MoreFeatureCoordinatorModule_ProvideChooseCityFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ChooseCityFeature.Action>> {
  private final MoreFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public MoreFeatureCoordinatorModule_ProvideChooseCityFeatureCoordinatorFactory(
      MoreFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ChooseCityFeature.Action> get() {
    // Calls the Provider each time, so the Cicerone is never captured at construction.
    return provideChooseCityFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static MoreFeatureCoordinatorModule_ProvideChooseCityFeatureCoordinatorFactory create(
      MoreFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new MoreFeatureCoordinatorModule_ProvideChooseCityFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ChooseCityFeature.Action> provideChooseCityFeatureCoordinator(
      MoreFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Null from the module becomes a NullPointerException instead of a null coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideChooseCityFeatureCoordinator(cicerone));
  }
}
