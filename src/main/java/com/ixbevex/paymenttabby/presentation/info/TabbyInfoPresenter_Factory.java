/*
 * Builds TabbyInfoPresenter instances for the dependency injection graph from five providers: the
 * tabby source, the tabby and session interactors, the error handler and the screen's action
 * coordinator. The injector either constructs the factory through create or the constructor and
 * then calls get, or calls newInstance directly with values it has already resolved.
 */
package com.ixbevex.paymenttabby.presentation.info;

import com.ixbevex.analytics.events.TabbySource;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.paymenttabby.ui.info.TabbyInfoFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabbyInfoPresenter_Factory implements Factory<TabbyInfoPresenter> {
  private final Provider<TabbySource> sourceProvider;

  private final Provider<TabbyInteractor> tabbyInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureCoordinator<TabbyInfoFeature.Action>> coordinatorProvider;

  /**
   * Only stores the providers; none is queried until get runs.
   */
  public TabbyInfoPresenter_Factory(Provider<TabbySource> sourceProvider,
      Provider<TabbyInteractor> tabbyInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<TabbyInfoFeature.Action>> coordinatorProvider) {
    this.sourceProvider = sourceProvider;
    this.tabbyInteractorProvider = tabbyInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Queries every provider on each call and constructs a fresh presenter, so whether two
   * presenters share a dependency depends on that provider's own scoping.
   */
  @Override
  public TabbyInfoPresenter get() {
    return newInstance(sourceProvider.get(), tabbyInteractorProvider.get(), sessionInteractorProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
  }

  public static TabbyInfoPresenter_Factory create(Provider<TabbySource> sourceProvider,
      Provider<TabbyInteractor> tabbyInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<TabbyInfoFeature.Action>> coordinatorProvider) {
    return new TabbyInfoPresenter_Factory(sourceProvider, tabbyInteractorProvider, sessionInteractorProvider, errorHandlerProvider, coordinatorProvider);
  }

  /**
   * Argument order mirrors the presenter constructor; no provider is involved, so nothing here is
   * cached or scoped.
   */
  public static TabbyInfoPresenter newInstance(TabbySource source,
      TabbyInteractor tabbyInteractor, SessionInteractor sessionInteractor,
      ErrorHandler errorHandler,
      FeatureCoordinator<TabbyInfoFeature.Action> coordinator) {
    return new TabbyInfoPresenter(source, tabbyInteractor, sessionInteractor, errorHandler, coordinator);
  }
}
