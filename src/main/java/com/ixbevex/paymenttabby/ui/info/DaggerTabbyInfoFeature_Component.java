/*
 * Holds the info feature's dependencies and the TabbySource given at creation, injects the UI
 * localizator into TabbyInfoFragment and builds TabbyInfoPresenter instances. The factory checks
 * both arguments for null before building the component, so every presenter receives a non-null
 * source.
 */
package com.ixbevex.paymenttabby.ui.info;

import com.ixbevex.analytics.events.TabbySource;
import com.ixbevex.paymenttabby.presentation.info.TabbyInfoPresenter;

import dagger.internal.Preconditions;

public final class DaggerTabbyInfoFeature_Component extends TabbyInfoFeature.Component {
  /**
   * Fixed when the component is created, and every presenter this component builds receives this
   * same value.
   */
  private final TabbySource source;

  private final TabbyInfoFeature.Dependencies dependencies;

  private final DaggerTabbyInfoFeature_Component component = this;

  private DaggerTabbyInfoFeature_Component(TabbyInfoFeature.Dependencies dependenciesParam,
      TabbySource sourceParam) {
    this.dependencies = dependenciesParam;
    this.source = sourceParam;
  }

  public static TabbyInfoFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(TabbyInfoFragment fragment) {
    injectTabbyInfoFragment(fragment);
  }

  private TabbyInfoFragment injectTabbyInfoFragment(TabbyInfoFragment instance) {
    TabbyInfoFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }

  @Override
  public TabbyInfoPresenter getPresenter() {
    // Returns a fresh presenter on every call and reads the interactors, error handler and
    // coordinator from the dependencies each time. If any of them returns null, a
    // NullPointerException is thrown before the presenter is built.
    return new TabbyInfoPresenter(source, Preconditions.checkNotNullFromComponent(dependencies.getTabbyInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getTabbyInfoCoordinator()));
  }

  private static final class Factory implements TabbyInfoFeature.Component.Factory {
    @Override
    public TabbyInfoFeature.Component create(TabbySource source, TabbyInfoFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(source);
      Preconditions.checkNotNull(dependencies);
      // The factory takes the source first, but the constructor takes the dependencies first, so
      // the arguments are swapped here.
      return new DaggerTabbyInfoFeature_Component(dependencies, source);
    }
  }
}
