/*
 * Builds AuthFlowPresenter instances for Dagger from twelve dependency providers. The constructor
 * and the static create method only store the providers, and nothing is resolved until get runs.
 * get pulls one value from each provider and hands them to newInstance, which calls the presenter
 * constructor. Each get call therefore yields a new presenter. Whether its dependencies are shared
 * across presenters depends on how the providers themselves behave.
 */
package com.ixbevex.auth.presentation.authflow;

import com.ixbevex.auth.AuthFeature;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import com.ixbevex.coreentity.entity.auth.AuthTokens;
import com.ixbevex.corestomp.StompService;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthFlowPresenter_Factory implements Factory<AuthFlowPresenter> {
  /**
   * Each field keeps a Provider rather than a resolved value, so lookups are deferred until get
   * and repeated on every call.
   */
  private final Provider<String> versionNameProvider;

  private final Provider<ObservableValue<AuthTokens>> authStateModelProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<PushTokenInteractor> pushTokenInteractorProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  private final Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider;

  private final Provider<AppUpdateInteractor> appUpdateInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<StompService> stompServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * The coordinator is typed to AuthFeature.Action, so only a coordinator for that action type can
   * be wired here.
   */
  private final Provider<FeatureCoordinator<AuthFeature.Action>> coordinatorProvider;

  /**
   * Assigns the twelve providers without calling or null-checking them; a null provider surfaces
   * only later, as a NullPointerException when get dereferences it.
   */
  public AuthFlowPresenter_Factory(Provider<String> versionNameProvider,
      Provider<ObservableValue<AuthTokens>> authStateModelProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<PushTokenInteractor> pushTokenInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<AppUpdateInteractor> appUpdateInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<StompService> stompServiceProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<AuthFeature.Action>> coordinatorProvider) {
    this.versionNameProvider = versionNameProvider;
    this.authStateModelProvider = authStateModelProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.pushTokenInteractorProvider = pushTokenInteractorProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.deliveryLocationsInteractorProvider = deliveryLocationsInteractorProvider;
    this.appUpdateInteractorProvider = appUpdateInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.stompServiceProvider = stompServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Resolves all dependencies and constructs a fresh presenter; no caching is done here, so two
   * calls give two distinct presenter objects.
   */
  @Override
  public AuthFlowPresenter get() {
    // Java evaluates the arguments left to right, so versionNameProvider is asked first and
    // coordinatorProvider last; if, say, the fifth provider throws, the last seven are never
    // called and no presenter is created.
    return newInstance(versionNameProvider.get(), authStateModelProvider.get(), sessionInteractorProvider.get(), pushTokenInteractorProvider.get(), welleLorInteractorProvider.get(), deliveryLocationsInteractorProvider.get(), appUpdateInteractorProvider.get(), chatInteractorProvider.get(), userInteractorProvider.get(), stompServiceProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory each time; it does not resolve
   * any provider either.
   */
  public static AuthFlowPresenter_Factory create(Provider<String> versionNameProvider,
      Provider<ObservableValue<AuthTokens>> authStateModelProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<PushTokenInteractor> pushTokenInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<AppUpdateInteractor> appUpdateInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<StompService> stompServiceProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<AuthFeature.Action>> coordinatorProvider) {
    return new AuthFlowPresenter_Factory(versionNameProvider, authStateModelProvider, sessionInteractorProvider, pushTokenInteractorProvider, welleLorInteractorProvider, deliveryLocationsInteractorProvider, appUpdateInteractorProvider, chatInteractorProvider, userInteractorProvider, stompServiceProvider, errorHandlerProvider, coordinatorProvider);
  }

  /**
   * Skips providers entirely, so a caller holding the twelve concrete values gets a presenter
   * directly; get routes through here, so both paths build it the same way.
   */
  public static AuthFlowPresenter newInstance(String versionName,
      ObservableValue<AuthTokens> authStateModel, SessionInteractor sessionInteractor,
      PushTokenInteractor pushTokenInteractor,
      WelleLorInteractor welleLorInteractor,
      DeliveryLocationsInteractor deliveryLocationsInteractor,
      AppUpdateInteractor appUpdateInteractor, ChatInteractor chatInteractor,
      UserInteractor userInteractor, StompService stompService, ErrorHandler errorHandler,
      FeatureCoordinator<AuthFeature.Action> coordinator) {
    // Arguments are forwarded unchanged and in the order received, so this method adds no defaults
    // or checks of its own.
    return new AuthFlowPresenter(versionName, authStateModel, sessionInteractor, pushTokenInteractor, welleLorInteractor, deliveryLocationsInteractor, appUpdateInteractor, chatInteractor, userInteractor, stompService, errorHandler, coordinator);
  }
}
