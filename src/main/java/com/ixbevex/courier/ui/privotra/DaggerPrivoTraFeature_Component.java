/*
 * Builds PrivoTraPresenter instances from a PrivoTraFeature.Dependencies object. The static
 * factory() returns a Factory, whose create rejects a null dependencies argument and wraps the
 * object in a component. Each getPresenter call constructs a new presenter from the session
 * interactor and PrivoTra coordinator read from dependencies at that moment. It throws
 * NullPointerException if either getter returns null.
 */
package com.ixbevex.courier.ui.privotra;

import com.ixbevex.courier.presentation.privotra.PrivoTraPresenter;

import dagger.internal.Preconditions;

public final class DaggerPrivoTraFeature_Component extends PrivoTraFeature.Component {
  private final DaggerPrivoTraFeature_Component component = this;

  private final PrivoTraFeature.Dependencies dependencies;

  private DaggerPrivoTraFeature_Component(
      PrivoTraFeature.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static PrivoTraFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public PrivoTraPresenter getPresenter() {
    return new PrivoTraPresenter(Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getPrivoTraCoordinator()));
  }

  @Override
  public void inject(PrivoTraFragment fragment) {
  }

  private static final class Factory implements PrivoTraFeature.Component.Factory {
    @Override
    public PrivoTraFeature.Component create(
        PrivoTraFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      return new DaggerPrivoTraFeature_Component(dependencies);
    }
  }
}
