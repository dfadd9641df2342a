/*
 * Builds OrderMapWidgetPresenter instances. The six Provider fields are captured once at
 * construction, and each get() asks every one of them for a value and passes the values to
 * newInstance, which calls the presenter constructor in the same argument order. create() is the
 * static way to wire the factory. newInstance can be called directly when the six dependencies are
 * already at hand. Nothing is cached here, so each get() yields a new presenter built from
 * whatever the providers return at that moment.
 */
package com.ixbevex.orders.presentation.widget;

import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.corestomp.StompService;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderMapWidgetPresenter_Factory implements Factory<OrderMapWidgetPresenter> {
  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  private final Provider<StompService> stompServiceProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Holds a Provider of SchedulerProvider, so schedulerProvider.get() returns the
   * SchedulerProvider object itself, not a scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public OrderMapWidgetPresenter_Factory(Provider<SessionInteractor> sessionInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<StompService> stompServiceProvider, Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.stompServiceProvider = stompServiceProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public OrderMapWidgetPresenter get() {
    // Each provider is queried once per call, in constructor-parameter order; whether a dependency
    // is shared between presenters depends on that provider's own scoping, not on this factory.
    return newInstance(sessionInteractorProvider.get(), welleLorInteractorProvider.get(), stompServiceProvider.get(), uiLocalizatorProvider.get(), errorHandlerProvider.get(), schedulerProvider.get());
  }

  public static OrderMapWidgetPresenter_Factory create(
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<StompService> stompServiceProvider, Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new OrderMapWidgetPresenter_Factory(sessionInteractorProvider, welleLorInteractorProvider, stompServiceProvider, uiLocalizatorProvider, errorHandlerProvider, schedulerProvider);
  }

  public static OrderMapWidgetPresenter newInstance(SessionInteractor sessionInteractor,
      WelleLorInteractor welleLorInteractor, StompService stompService,
      UiLocalizator uiLocalizator, ErrorHandler errorHandler, SchedulerProvider schedulerProvider) {
    // Arguments are passed through without null checks, so a null returned by a provider reaches
    // the presenter constructor unchanged.
    return new OrderMapWidgetPresenter(sessionInteractor, welleLorInteractor, stompService, uiLocalizator, errorHandler, schedulerProvider);
  }
}
