/*
 * Builds ConfirmPickUpPresenter objects for dependency injection. The constructor or create stores
 * seven providers without calling any of them. Each get call then resolves every provider and
 * passes the results to newInstance, which calls the presenter constructor. Because nothing is
 * resolved up front, a provider that fails or is null only shows up when get runs. Callers that
 * already hold the dependencies can skip the providers and call newInstance directly.
 */
package com.ixbevex.courier.presentation.confirmpickup;

import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.courier.ui.confirmpickup.ConfirmPickUpFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmPickUpPresenter_Factory implements Factory<ConfirmPickUpPresenter> {
  /**
   * Supplies the merchant name. It is the presenter's only String argument and is passed first.
   */
  private final Provider<String> merchantNameProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocationAllowedHelper> locationAllowedHelperProvider;

  private final Provider<ConfirmPickUpReducer> reducerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<FeatureCoordinator<ConfirmPickUpFeature.Action>> coordinatorProvider;

  /**
   * Only stores the providers. There are no null checks and no get calls here, so a null provider
   * shows up only as a NullPointerException on the first get.
   */
  public ConfirmPickUpPresenter_Factory(Provider<String> merchantNameProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider,
      Provider<ConfirmPickUpReducer> reducerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FeatureCoordinator<ConfirmPickUpFeature.Action>> coordinatorProvider) {
    this.merchantNameProvider = merchantNameProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.locationAllowedHelperProvider = locationAllowedHelperProvider;
    this.reducerProvider = reducerProvider;
    this.schedulerProvider = schedulerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ConfirmPickUpPresenter get() {
    // Java evaluates arguments left to right, so on every call the providers are queried in this
    // fixed order, merchant name first and coordinator last. Each call builds a new presenter.
    // Whether its dependencies are fresh or shared is decided by the bindings behind the
    // providers, not here.
    return newInstance(merchantNameProvider.get(), locationInteractorProvider.get(), errorHandlerProvider.get(), locationAllowedHelperProvider.get(), reducerProvider.get(), schedulerProvider.get(), coordinatorProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It always returns a new
   * factory rather than a shared one.
   */
  public static ConfirmPickUpPresenter_Factory create(
      Provider<String> merchantNameProvider, Provider<LocationInteractor> locationInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider,
      Provider<ConfirmPickUpReducer> reducerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FeatureCoordinator<ConfirmPickUpFeature.Action>> coordinatorProvider) {
    return new ConfirmPickUpPresenter_Factory(merchantNameProvider, locationInteractorProvider, errorHandlerProvider, locationAllowedHelperProvider, reducerProvider, schedulerProvider, coordinatorProvider);
  }

  /**
   * Parameter order must match the presenter constructor. Each type appears only once here, so
   * passing arguments in the wrong order fails to compile rather than mixing up values.
   */
  public static ConfirmPickUpPresenter newInstance(String merchantName,
      LocationInteractor locationInteractor, ErrorHandler errorHandler,
      LocationAllowedHelper locationAllowedHelper, ConfirmPickUpReducer reducer,
      SchedulerProvider schedulerProvider,
      FeatureCoordinator<ConfirmPickUpFeature.Action> coordinator) {
    return new ConfirmPickUpPresenter(merchantName, locationInteractor, errorHandler, locationAllowedHelper, reducer, schedulerProvider, coordinator);
  }
}
