/*
 * Builds the allow-contact presenter from one Dependencies object passed in through the nested
 * Factory. getPresenter reads the session interactor, error handler and coordinator from that
 * object on each call and constructs a new AllowContactPresenter, so no presenter is kept between
 * calls.
 */
package com.ixbevex.contactlist;

import com.ixbevex.contactlist.presentation.AllowContactPresenter;

import dagger.internal.Preconditions;

public final class DaggerAllowContactFeature_Component extends AllowContactFeature.Component {
  /**
   * Sole source of the presenter's inputs; it is assigned once in the constructor and never
   * changed.
   */
  private final AllowContactFeature.Dependencies dependencies;

  private final DaggerAllowContactFeature_Component component = this;

  private DaggerAllowContactFeature_Component(
      AllowContactFeature.Dependencies dependenciesParam) {

    this.dependencies = dependenciesParam;
  }

  public static AllowContactFeature.Component.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AllowContactFeature.Component.Factory {
    @Override
    public AllowContactFeature.Component create(AllowContactFeature.Dependencies dependencies) {
      // A null Dependencies fails here with a NullPointerException instead of failing later inside
      // getPresenter.
      Preconditions.checkNotNull(dependencies);
      return new DaggerAllowContactFeature_Component(dependencies);
    }
  }

  @Override
  public AllowContactPresenter getPresenter() {
    // Each getter result is checked for null, so a null from any of the three throws before the
    // presenter is built.
    return new AllowContactPresenter(Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()),
        Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()),
        Preconditions.checkNotNullFromComponent(dependencies.getAllowContactCoordinator()));
  }
}
