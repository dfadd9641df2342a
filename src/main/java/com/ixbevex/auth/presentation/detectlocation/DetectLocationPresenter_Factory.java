/*
 * Creates DetectLocationPresenter instances from seven providers. Construction or create only
 * records the providers. get resolves each of them once per call and passes the results to
 * newInstance, which invokes the presenter constructor, so every get returns a new presenter.
 */
package com.ixbevex.auth.presentation.detectlocation;

import com.ixbevex.auth.entity.AuthMode;
import com.ixbevex.auth.ui.detectlocation.DetectLocationFeature;
import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetectLocationPresenter_Factory implements Factory<DetectLocationPresenter> {
  /**
   * AuthMode is resolved through a provider like every other dependency, so whatever mode the
   * binding supplies at get time is the one the presenter receives.
   */
  private final Provider<AuthMode> authModeProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  private final Provider<GeoInteractor> geoInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocationAllowedHelper> locationAllowedHelperProvider;

  private final Provider<FeatureCoordinator<DetectLocationFeature.Action>> coordinatorProvider;

  /**
   * Stores the seven providers without invoking them or checking for null.
   */
  public DetectLocationPresenter_Factory(Provider<AuthMode> authModeProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<GeoInteractor> geoInteractorProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider,
      Provider<FeatureCoordinator<DetectLocationFeature.Action>> coordinatorProvider) {
    this.authModeProvider = authModeProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.geoInteractorProvider = geoInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.locationAllowedHelperProvider = locationAllowedHelperProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Returns a new presenter per call; no instance is kept in this factory.
   */
  @Override
  public DetectLocationPresenter get() {
    // Arguments are evaluated left to right, with authModeProvider called first and
    // coordinatorProvider seventh; a failure in, for example, geoInteractorProvider (fourth)
    // leaves the last three providers uncalled.
    return newInstance(authModeProvider.get(), locationInteractorProvider.get(), welleLorInteractorProvider.get(), geoInteractorProvider.get(), errorHandlerProvider.get(), locationAllowedHelperProvider.get(), coordinatorProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory and resolves nothing.
   */
  public static DetectLocationPresenter_Factory create(Provider<AuthMode> authModeProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<GeoInteractor> geoInteractorProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider,
      Provider<FeatureCoordinator<DetectLocationFeature.Action>> coordinatorProvider) {
    return new DetectLocationPresenter_Factory(authModeProvider, locationInteractorProvider, welleLorInteractorProvider, geoInteractorProvider, errorHandlerProvider, locationAllowedHelperProvider, coordinatorProvider);
  }

  /**
   * Constructs the presenter directly from concrete values, with no provider lookup; get delegates
   * here, so the same constructor call serves both paths.
   */
  public static DetectLocationPresenter newInstance(AuthMode authMode,
      LocationInteractor locationInteractor,
      WelleLorInteractor welleLorInteractor, GeoInteractor geoInteractor,
      ErrorHandler errorHandler, LocationAllowedHelper locationAllowedHelper,
      FeatureCoordinator<DetectLocationFeature.Action> coordinator) {
    return new DetectLocationPresenter(authMode, locationInteractor, welleLorInteractor, geoInteractor, errorHandler, locationAllowedHelper, coordinator);
  }
}
