/*
 * Wraps the coordinator module's choose-city provide method in a Factory. get() takes a Cicerone
 * from the supplied provider and hands it, with the module, to the static
 * provideChooseCityFeatureCoordinator, which rejects a null result. The main-screen component
 * calls that static method directly with its cached Cicerone, without creating an instance of this
 * factory.
 */
package com.ixbevex.toyou.android.ui.screens.main;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.more.ChooseCityFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class MainScreenFeatureCoordinatorModule_ProvideChooseCityFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ChooseCityFeature.Action>> {
  private final MainScreenFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public MainScreenFeatureCoordinatorModule_ProvideChooseCityFeatureCoordinatorFactory(
      MainScreenFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ChooseCityFeature.Action> get() {
    // Reads the Cicerone provider on every get(), so a memoized provider supplies the same
    // Cicerone each time.
    return provideChooseCityFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static MainScreenFeatureCoordinatorModule_ProvideChooseCityFeatureCoordinatorFactory create(
      MainScreenFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new MainScreenFeatureCoordinatorModule_ProvideChooseCityFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ChooseCityFeature.Action> provideChooseCityFeatureCoordinator(
      MainScreenFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null return from the module throws a NullPointerException here, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideChooseCityFeatureCoordinator(cicerone));
  }
}
