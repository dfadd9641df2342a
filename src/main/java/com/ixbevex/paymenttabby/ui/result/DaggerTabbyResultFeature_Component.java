/*
 * Keeps the result feature's Args and Dependencies given at creation and builds
 * TabbyResultPresenter instances from them. The factory rejects null args or null dependencies.
 * getPresenter then combines the stored args with the interactor, error handler and result
 * coordinator read from the dependencies.
 */
package com.ixbevex.paymenttabby.ui.result;

import com.ixbevex.paymenttabby.presentation.result.TabbyResultPresenter;

import dagger.internal.Preconditions;

public final class DaggerTabbyResultFeature_Component extends TabbyResultFeature.Component {
  private final TabbyResultFeature.Args args;

  private final TabbyResultFeature.Dependencies dependencies;

  private final DaggerTabbyResultFeature_Component component = this;

  private DaggerTabbyResultFeature_Component(TabbyResultFeature.Dependencies dependenciesParam,
      TabbyResultFeature.Args argsParam) {
    this.dependencies = dependenciesParam;
    this.args = argsParam;
  }

  public static TabbyResultFeature.Component.Factory factory() {
    return new Factory();
  }

  /**
   * The body is empty, so calling inject leaves every field of the fragment as it was.
   */
  @Override
  public void inject(TabbyResultFragment fragment) {
  }

  @Override
  public TabbyResultPresenter getPresenter() {
    // Each call builds a new presenter around the same args object, and a null from any dependency
    // getter throws NullPointerException.
    return new TabbyResultPresenter(Preconditions.checkNotNullFromComponent(dependencies.getTabbyInteractor()), args, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getTabbyResultCoordinator()));
  }

  private static final class Factory implements TabbyResultFeature.Component.Factory {
    @Override
    public TabbyResultFeature.Component create(TabbyResultFeature.Args args,
        TabbyResultFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(args);
      Preconditions.checkNotNull(dependencies);
      return new DaggerTabbyResultFeature_Component(dependencies, args);
    }
  }
}
