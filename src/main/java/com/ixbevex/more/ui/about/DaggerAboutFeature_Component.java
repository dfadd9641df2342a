/*
 * Builds the about-screen component from a Dependencies object and uses it to fill an
 * AboutFragment's fields. factory() returns a Factory whose create rejects a null Dependencies and
 * keeps the rest. inject then fetches app info, environment and the about coordinator and passes
 * them to the AboutFragment_MembersInjector setters.
 */
package com.ixbevex.more.ui.about;

import dagger.internal.Preconditions;

public final class DaggerAboutFeature_Component extends AboutFeature.Component {
  private final DaggerAboutFeature_Component component = this;

  private final AboutFeature.Dependencies dependencies;

  private DaggerAboutFeature_Component(AboutFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static AboutFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(AboutFragment target) {
    injectAboutFragment(target);
  }

  private AboutFragment injectAboutFragment(AboutFragment instance) {
    // Each getter is called again on every injection and its result is checked for null. A
    // Dependencies method that returns null therefore fails with a NullPointerException here,
    // after any earlier fields have already been set.
    AboutFragment_MembersInjector.injectAppInfo(instance, Preconditions.checkNotNullFromComponent(dependencies.getAppInfo()));
    AboutFragment_MembersInjector.injectAppEnvironment(instance, Preconditions.checkNotNullFromComponent(dependencies.getAppEnvironment()));
    AboutFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getAboutCoordinator()));
    return instance;
  }

  private static final class Factory implements AboutFeature.Component.Factory {
    @Override
    public AboutFeature.Component create(AboutFeature.Dependencies aboutDependency) {
      Preconditions.checkNotNull(aboutDependency);
      return new DaggerAboutFeature_Component(aboutDependency);
    }
  }
}
