/*
 * Builds TabbyResultPresenter instances from providers for the tabby interactor, the screen's
 * arguments, the error handler and the result action coordinator. get resolves all four providers
 * and hands the values to newInstance, which calls the presenter constructor.
 */
package com.ixbevex.paymenttabby.presentation.result;

import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.paymenttabby.ui.result.TabbyResultFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabbyResultPresenter_Factory implements Factory<TabbyResultPresenter> {
  private final Provider<TabbyInteractor> tabbyInteractorProvider;

  /**
   * Resolved anew on each get, so a presenter receives whatever Args the provider yields at that
   * moment.
   */
  private final Provider<TabbyResultFeature.Args> argsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureCoordinator<TabbyResultFeature.Action>> coordinatorProvider;

  public TabbyResultPresenter_Factory(Provider<TabbyInteractor> tabbyInteractorProvider,
      Provider<TabbyResultFeature.Args> argsProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<TabbyResultFeature.Action>> coordinatorProvider) {
    this.tabbyInteractorProvider = tabbyInteractorProvider;
    this.argsProvider = argsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public TabbyResultPresenter get() {
    // Each call yields a new presenter; providers are queried in constructor order: interactor,
    // args, error handler, coordinator.
    return newInstance(tabbyInteractorProvider.get(), argsProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
  }

  public static TabbyResultPresenter_Factory create(
      Provider<TabbyInteractor> tabbyInteractorProvider,
      Provider<TabbyResultFeature.Args> argsProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<TabbyResultFeature.Action>> coordinatorProvider) {
    // Static entry point equivalent to calling the constructor with the same four providers.
    return new TabbyResultPresenter_Factory(tabbyInteractorProvider, argsProvider, errorHandlerProvider, coordinatorProvider);
  }

  public static TabbyResultPresenter newInstance(TabbyInteractor tabbyInteractor,
      TabbyResultFeature.Args args, ErrorHandler errorHandler,
      FeatureCoordinator<TabbyResultFeature.Action> coordinator) {
    return new TabbyResultPresenter(tabbyInteractor, args, errorHandler, coordinator);
  }
}
