/*
 * Creates a JalsaRenPresenter from the Dependencies given to Factory.create, which rejects null.
 * Nothing is cached beyond that reference, so getPresenter returns a new presenter each time, and
 * inject sets nothing on the fragment.
 */
package com.ixbevex.more.ui.chatsettings.videos;

import com.ixbevex.more.presentation.chatsettings.videos.JalsaRenPresenter;

import dagger.internal.Preconditions;

public final class DaggerJalsaRenFeature_Component extends JalsaRenFeature.Component {
  private final JalsaRenFeature.Dependencies dependencies;

  private final DaggerJalsaRenFeature_Component component = this;

  private DaggerJalsaRenFeature_Component(
      JalsaRenFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static JalsaRenFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public JalsaRenPresenter getPresenter() {
    // Reads the interactor, error handler and coordinator in that order. The first one found null
    // throws NullPointerException before construction.
    return new JalsaRenPresenter(Preconditions.checkNotNullFromComponent(dependencies.getMediaAutoSaveInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getJalsaRenCoordinator()));
  }

  @Override
  public void inject(JalsaRenFragment fragment) {
  }

  private static final class Factory implements JalsaRenFeature.Component.Factory {
    @Override
    public JalsaRenFeature.Component create(
        JalsaRenFeature.Dependencies dependencies) {
      // A null argument fails at creation rather than inside getPresenter.
      Preconditions.checkNotNull(dependencies);
      return new DaggerJalsaRenFeature_Component(dependencies);
    }
  }
}
