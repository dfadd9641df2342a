/*
 * Builds PrivoTraPresenter instances for the dependency graph. It offers two routes: a factory
 * object that pulls its two arguments from providers, or the static newInstance for callers that
 * already hold the arguments.
 */
package com.ixbevex.courier.presentation.privotra;

import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.courier.ui.privotra.PrivoTraFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PrivoTraPresenter: holds a session interactor provider and a
 * coordinator provider and resolves both on every get(), producing a new presenter each time.
 */
public final class PrivoTraPresenter_Factory implements Factory<PrivoTraPresenter> {
  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<FeatureCoordinator<PrivoTraFeature.Action>> coordinatorProvider;

  public PrivoTraPresenter_Factory(
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<FeatureCoordinator<PrivoTraFeature.Action>> coordinatorProvider) {
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public PrivoTraPresenter get() {
    // Both providers are asked again on every call, in constructor order. Whether presenters share
    // one session interactor or coordinator therefore depends only on how those providers are
    // scoped.
    return newInstance(sessionInteractorProvider.get(), coordinatorProvider.get());
  }

  /**
   * Wraps the given providers without calling either of them, so nothing is resolved until get()
   * runs.
   */
  public static PrivoTraPresenter_Factory create(
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<FeatureCoordinator<PrivoTraFeature.Action>> coordinatorProvider) {
    return new PrivoTraPresenter_Factory(sessionInteractorProvider, coordinatorProvider);
  }

  /**
   * Skips the providers entirely and passes the arguments unchanged to the presenter constructor.
   */
  public static PrivoTraPresenter newInstance(
      SessionInteractor sessionInteractor,
      FeatureCoordinator<PrivoTraFeature.Action> coordinator) {
    return new PrivoTraPresenter(sessionInteractor, coordinator);
  }
}
