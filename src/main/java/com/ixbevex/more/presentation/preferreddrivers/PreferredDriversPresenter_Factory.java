/*
 * Supplies PreferredDriversPresenter instances from three stored dependency providers. Each get
 * call resolves the providers and passes the values to newInstance, which constructs the
 * presenter. The static create and newInstance methods offer the same paths without using the
 * constructor or the providers.
 */
package com.ixbevex.more.presentation.preferreddrivers;

import com.ixbevex.core.model.interactor.driver.PreferredDriversInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.more.ui.preferreddrivers.PreferredDriversFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferredDriversPresenter_Factory implements Factory<PreferredDriversPresenter> {
  private final Provider<PreferredDriversInteractor> preferredDriversInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureCoordinator<PreferredDriversFeature.Action>> coordinatorProvider;

  /**
   * Keeps the providers unresolved, so the interactor, error handler and coordinator are looked up
   * only when a presenter is requested.
   */
  public PreferredDriversPresenter_Factory(
      Provider<PreferredDriversInteractor> preferredDriversInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<PreferredDriversFeature.Action>> coordinatorProvider) {
    this.preferredDriversInteractorProvider = preferredDriversInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public PreferredDriversPresenter get() {
    // Queries each of the three providers once per call, in constructor order, and returns a new
    // presenter every time.
    return newInstance(
        preferredDriversInteractorProvider.get(),
        errorHandlerProvider.get(),
        coordinatorProvider.get());
  }

  public static PreferredDriversPresenter_Factory create(
      Provider<PreferredDriversInteractor> preferredDriversInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<PreferredDriversFeature.Action>> coordinatorProvider) {
    return new PreferredDriversPresenter_Factory(
        preferredDriversInteractorProvider, errorHandlerProvider, coordinatorProvider);
  }

  /**
   * Builds the presenter from ready dependencies, without going through any provider.
   */
  public static PreferredDriversPresenter newInstance(
      PreferredDriversInteractor preferredDriversInteractor,
      ErrorHandler errorHandler,
      FeatureCoordinator<PreferredDriversFeature.Action> coordinator) {
    return new PreferredDriversPresenter(
        preferredDriversInteractor, errorHandler, coordinator);
  }
}
