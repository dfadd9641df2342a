/*
 * Supplies GuestModePresenterDelegate objects from a session interactor and an error handler.
 * get() resolves both providers, session first, and constructs a new delegate each time.
 */
package com.ixbevex.wallet.presentation.utils;

import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.ui.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestModePresenterDelegate_Factory implements Factory<GuestModePresenterDelegate> {
  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public GuestModePresenterDelegate_Factory(Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public GuestModePresenterDelegate get() {
    // A failure in the session provider stops the call before the error handler is requested.
    return newInstance(sessionInteractorProvider.get(), errorHandlerProvider.get());
  }

  public static GuestModePresenterDelegate_Factory create(
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new GuestModePresenterDelegate_Factory(sessionInteractorProvider, errorHandlerProvider);
  }

  public static GuestModePresenterDelegate newInstance(SessionInteractor sessionInteractor,
      ErrorHandler errorHandler) {
    return new GuestModePresenterDelegate(sessionInteractor, errorHandler);
  }
}
