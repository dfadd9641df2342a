/*
 * Builds the preferred-drivers screen from one Dependencies instance given to
 * factory().create(...). getPresenter makes a new PreferredDriversPresenter from the interactor,
 * error handler and coordinator getters. inject sets only the fragment's localizer, through
 * PreferredDriversFragment_MembersInjector. The dependencies are read on each call rather than
 * copied.
 */
package com.ixbevex.more.ui.preferreddrivers;

import com.ixbevex.more.presentation.preferreddrivers.PreferredDriversPresenter;

import dagger.internal.Preconditions;

public final class DaggerPreferredDriversFeature_Component extends PreferredDriversFeature.Component {
  private final PreferredDriversFeature.Dependencies dependencies;

  private final DaggerPreferredDriversFeature_Component component = this;

  private DaggerPreferredDriversFeature_Component(PreferredDriversFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static PreferredDriversFeature.Component.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PreferredDriversFeature.Component.Factory {
    @Override
    public PreferredDriversFeature.Component create(
        PreferredDriversFeature.Dependencies dependencies) {
      // A null argument throws a NullPointerException here, so every component holds a non-null
      // dependencies reference.
      Preconditions.checkNotNull(dependencies);
      return new DaggerPreferredDriversFeature_Component(dependencies);
    }
  }

  @Override
  public void inject(PreferredDriversFragment fragment) {
    injectPreferredDriversFragment(fragment);
  }

  @Override
  public PreferredDriversPresenter getPresenter() {
    // Each call yields a separate presenter. A null from any of the three getters throws before
    // construction.
    return new PreferredDriversPresenter(Preconditions.checkNotNullFromComponent(dependencies.getPreferredDriversInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getPreferredDriversCoordinator()));
  }

  private PreferredDriversFragment injectPreferredDriversFragment(
      PreferredDriversFragment instance) {
    // A null localizer throws here, leaving the fragment unchanged.
    PreferredDriversFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }
}
