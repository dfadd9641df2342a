/*
 * Builds the MoreListFeature coordinator. get() takes a Cicerone<HostRouter> from its Provider and
 * forwards it, with the module, to the static provideMoreListFeatureCoordinator, which calls the
 * module and refuses null. create is a static shortcut to the constructor with the same arguments.
 */
package com.ixbevex.more;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.more.ui.more.MoreListFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class MoreFeatureCoordinatorModule_ProvideMoreListFeatureCoordinatorFactory implements Factory<FeatureCoordinator<MoreListFeature.Action>> {
  private final MoreFeatureCoordinatorModule module;

  /**
   * Held as a Provider and only resolved inside get(), giving one Cicerone lookup per coordinator
   * request.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public MoreFeatureCoordinatorModule_ProvideMoreListFeatureCoordinatorFactory(
      MoreFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<MoreListFeature.Action> get() {
    return provideMoreListFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static MoreFeatureCoordinatorModule_ProvideMoreListFeatureCoordinatorFactory create(
      MoreFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new MoreFeatureCoordinatorModule_ProvideMoreListFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<MoreListFeature.Action> provideMoreListFeatureCoordinator(
      MoreFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null coordinator from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideMoreListFeatureCoordinator(cicerone));
  }
}
