/*
 * Creates AllowContactPresenter instances from three providers: a session interactor, an error
 * handler and a coordinator for the feature's actions. create wraps the providers in a factory.
 * get asks each provider once per call and passes the results to newInstance, which can also be
 * called directly when the three values are already at hand.
 */
package com.ixbevex.contactlist.presentation;

import com.ixbevex.contactlist.AllowContactFeature;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllowContactPresenter_Factory implements Factory<AllowContactPresenter> {
  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * The coordinator is typed to AllowContactFeature.Action, so only a coordinator for this
   * feature's actions can be supplied.
   */
  private final Provider<FeatureCoordinator<AllowContactFeature.Action>> coordinatorProvider;

  public AllowContactPresenter_Factory(
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<AllowContactFeature.Action>> coordinatorProvider) {
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public AllowContactPresenter get() {
    // Arguments are passed in constructor order, and each call builds a new presenter; whether its
    // inputs are shared depends on how the providers themselves are bound.
    return newInstance(sessionInteractorProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
  }

  public static AllowContactPresenter_Factory create(
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<AllowContactFeature.Action>> coordinatorProvider) {
    return new AllowContactPresenter_Factory(sessionInteractorProvider, errorHandlerProvider, coordinatorProvider);
  }

  /**
   * No null checks are made on this path, unlike the component's getPresenter, which checks each
   * of its getters.
   */
  public static AllowContactPresenter newInstance(SessionInteractor sessionInteractor,
      ErrorHandler errorHandler, FeatureCoordinator<AllowContactFeature.Action> coordinator) {
    return new AllowContactPresenter(sessionInteractor, errorHandler, coordinator);
  }
}
