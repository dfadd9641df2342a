/*
 * Creates RegistrationWebViewClient objects from an ErrorHandler and a coordinator for
 * registration actions. The instance form holds two providers and resolves them on each get. The
 * static newInstance takes ready values and is the single place here that calls the client
 * constructor.
 */
package com.ixbevex.paymenttabby.ui.registration;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationWebViewClient_Factory implements Factory<RegistrationWebViewClient> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureCoordinator<TabbyRegistrationFeature.Action>> coordinatorProvider;

  public RegistrationWebViewClient_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<TabbyRegistrationFeature.Action>> coordinatorProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public RegistrationWebViewClient get() {
    // Each call resolves both providers, the error handler first and then the coordinator, and
    // returns a new client.
    return newInstance(errorHandlerProvider.get(), coordinatorProvider.get());
  }

  public static RegistrationWebViewClient_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<TabbyRegistrationFeature.Action>> coordinatorProvider) {
    return new RegistrationWebViewClient_Factory(errorHandlerProvider, coordinatorProvider);
  }

  /**
   * No null checks are made here, so the values reach the constructor exactly as given.
   */
  public static RegistrationWebViewClient newInstance(ErrorHandler errorHandler,
      FeatureCoordinator<TabbyRegistrationFeature.Action> coordinator) {
    return new RegistrationWebViewClient(errorHandler, coordinator);
  }
}
