/*
 * Produces FillUserProfilePresenter instances from ten providers. These include the auth data, a
 * user Location, WelleLorData, two ObservableValue holders (one of String and one of AuthTokens)
 * and a FillUserProfileFeature coordinator. Providers are stored on construction and resolved only
 * inside get, which pulls one value from each and forwards them to newInstance. newInstance calls
 * the presenter constructor, so every get yields a new presenter.
 */
package com.ixbevex.auth.presentation.fillprofile;

import com.ixbevex.auth.entity.AuthData;
import com.ixbevex.auth.entity.WelleLorData;
import com.ixbevex.auth.ui.fillprofile.FillUserProfileFeature;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.coreentity.entity.auth.AuthTokens;
import com.ixbevex.coreentity.entity.geo.Location;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FillUserProfilePresenter_Factory implements Factory<FillUserProfilePresenter> {
  private final Provider<AuthData> authDataProvider;

  /**
   * The Location is taken from its provider at get time rather than at factory creation, so it
   * reflects whatever that provider returns when the presenter is built.
   */
  private final Provider<Location> userLocationProvider;

  private final Provider<WelleLorData> welleLorDataProvider;

  /**
   * The two ObservableValue providers are kept apart by their type arguments, String here and
   * AuthTokens below, so the compiler rejects passing one in place of the other.
   */
  private final Provider<ObservableValue<String>> avatarStateModelProvider;

  private final Provider<ObservableValue<AuthTokens>> authStateModelProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocationAllowedHelper> locationAllowedHelperProvider;

  private final Provider<FeatureCoordinator<FillUserProfileFeature.Action>> coordinatorProvider;

  /**
   * Assigns all ten providers unchanged; none is called or null-checked until get.
   */
  public FillUserProfilePresenter_Factory(Provider<AuthData> authDataProvider,
      Provider<Location> userLocationProvider,
      Provider<WelleLorData> welleLorDataProvider,
      Provider<ObservableValue<String>> avatarStateModelProvider,
      Provider<ObservableValue<AuthTokens>> authStateModelProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider,
      Provider<FeatureCoordinator<FillUserProfileFeature.Action>> coordinatorProvider) {
    this.authDataProvider = authDataProvider;
    this.userLocationProvider = userLocationProvider;
    this.welleLorDataProvider = welleLorDataProvider;
    this.avatarStateModelProvider = avatarStateModelProvider;
    this.authStateModelProvider = authStateModelProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.locationAllowedHelperProvider = locationAllowedHelperProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Does no instance caching: each call builds another presenter, and whether its dependencies are
   * shared depends solely on the providers.
   */
  @Override
  public FillUserProfilePresenter get() {
    // Arguments evaluate left to right, so authDataProvider runs first and coordinatorProvider
    // tenth; if userLocationProvider (second) throws, the remaining eight are skipped and no
    // presenter is made.
    return newInstance(authDataProvider.get(), userLocationProvider.get(), welleLorDataProvider.get(), avatarStateModelProvider.get(), authStateModelProvider.get(), sessionInteractorProvider.get(), localeManagerProvider.get(), errorHandlerProvider.get(), locationAllowedHelperProvider.get(), coordinatorProvider.get());
  }

  /**
   * Static factory method equivalent to the constructor; it returns a new factory and resolves no
   * provider.
   */
  public static FillUserProfilePresenter_Factory create(Provider<AuthData> authDataProvider,
      Provider<Location> userLocationProvider,
      Provider<WelleLorData> welleLorDataProvider,
      Provider<ObservableValue<String>> avatarStateModelProvider,
      Provider<ObservableValue<AuthTokens>> authStateModelProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider,
      Provider<FeatureCoordinator<FillUserProfileFeature.Action>> coordinatorProvider) {
    return new FillUserProfilePresenter_Factory(authDataProvider, userLocationProvider, welleLorDataProvider, avatarStateModelProvider, authStateModelProvider, sessionInteractorProvider, localeManagerProvider, errorHandlerProvider, locationAllowedHelperProvider, coordinatorProvider);
  }

  /**
   * Lets a caller with the ten concrete values build a presenter without providers; the values are
   * passed through in the order received, with no checks added.
   */
  public static FillUserProfilePresenter newInstance(AuthData authData, Location userLocation,
      WelleLorData welleLorData, ObservableValue<String> avatarStateModel,
      ObservableValue<AuthTokens> authStateModel, SessionInteractor sessionInteractor,
      LocaleManager localeManager, ErrorHandler errorHandler,
      LocationAllowedHelper locationAllowedHelper,
      FeatureCoordinator<FillUserProfileFeature.Action> coordinator) {
    return new FillUserProfilePresenter(authData, userLocation, welleLorData, avatarStateModel, authStateModel, sessionInteractor, localeManager, errorHandler, locationAllowedHelper, coordinator);
  }
}
