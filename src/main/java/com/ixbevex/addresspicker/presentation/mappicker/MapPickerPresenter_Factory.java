/*
 * Builds MapPickerPresenter objects for Dagger by keeping one javax.inject.Provider per
 * constructor argument and resolving them only when a presenter is requested. The static create
 * method wraps the eighteen providers in a factory. get() asks each provider for its current
 * value, and newInstance passes those values unchanged to the MapPickerPresenter constructor. The
 * factory holds no presenter of its own, so each get() call yields a new presenter, while whether
 * the collaborators inside it are shared depends on what each provider returns. The four trailing
 * Boolean providers carry flags that are unboxed before construction.
 */
package com.ixbevex.addresspicker.presentation.mappicker;

import com.ixbevex.addresspicker.MapPickerFeature;
import com.ixbevex.addresspicker.entity.SelectLocationButtonTracker;
import com.ixbevex.addresspicker.entity.ViewedAddressSelectionTracker;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.model.utils.LocationHelper;
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapPickerPresenter_Factory implements Factory<MapPickerPresenter> {
  /**
   * Each provider field is final and set once in the constructor; none is read until get() runs,
   * so building the factory touches no binding.
   */
  private final Provider<GeoInteractor> geoInteractorProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  private final Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<FeatureCoordinator<MapPickerFeature.Action>> mapCoordinatorProvider;

  private final Provider<LocationAllowedHelper> locationAllowedHelperProvider;

  private final Provider<DeliveryLocation.Defined> initLocationProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<SelectLocationButtonTracker> selectLocationButtonTrackerProvider;

  private final Provider<ViewedAddressSelectionTracker> viewedAddressSelectionTrackerProvider;

  /**
   * The four Provider<Boolean> fields feed primitive boolean parameters of newInstance, so get()
   * auto-unboxes each value; a provider that returns null there makes get() throw
   * NullPointerException instead of building a presenter.
   */
  private final Provider<Boolean> showWelleLorProvider;

  private final Provider<Boolean> isTrackNoDeliveryAddressEventProvider;

  private final Provider<Boolean> isShowFavoriteAddressesFromAllOperationAreasProvider;

  private final Provider<Boolean> isShouldShowPreciseLocationTurnOnWarningProvider;

  /**
   * Stores the providers without calling get() on any of them, so the interactors, helpers and
   * trackers are not created until a presenter is actually requested. The parameter order matches
   * the fields and the create method.
   */
  public MapPickerPresenter_Factory(Provider<GeoInteractor> geoInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<FeatureCoordinator<MapPickerFeature.Action>> mapCoordinatorProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider,
      Provider<DeliveryLocation.Defined> initLocationProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<SelectLocationButtonTracker> selectLocationButtonTrackerProvider,
      Provider<ViewedAddressSelectionTracker> viewedAddressSelectionTrackerProvider,
      Provider<Boolean> showWelleLorProvider,
      Provider<Boolean> isTrackNoDeliveryAddressEventProvider,
      Provider<Boolean> isShowFavoriteAddressesFromAllOperationAreasProvider,
      Provider<Boolean> isShouldShowPreciseLocationTurnOnWarningProvider) {
    this.geoInteractorProvider = geoInteractorProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.deliveryLocationsInteractorProvider = deliveryLocationsInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.mobileSettingsInteractorProvider = mobileSettingsInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.mapCoordinatorProvider = mapCoordinatorProvider;
    this.locationAllowedHelperProvider = locationAllowedHelperProvider;
    this.initLocationProvider = initLocationProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.selectLocationButtonTrackerProvider = selectLocationButtonTrackerProvider;
    this.viewedAddressSelectionTrackerProvider = viewedAddressSelectionTrackerProvider;
    this.showWelleLorProvider = showWelleLorProvider;
    this.isTrackNoDeliveryAddressEventProvider = isTrackNoDeliveryAddressEventProvider;
    this.isShowFavoriteAddressesFromAllOperationAreasProvider = isShowFavoriteAddressesFromAllOperationAreasProvider;
    this.isShouldShowPreciseLocationTurnOnWarningProvider = isShouldShowPreciseLocationTurnOnWarningProvider;
  }

  /**
   * Each call resolves all eighteen providers again and builds a fresh MapPickerPresenter, so if
   * one instance should be reused, the caller has to keep it.
   */
  @Override
  public MapPickerPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in the order listed,
    // from geoInteractorProvider to isShouldShowPreciseLocationTurnOnWarningProvider; if one
    // throws, the later ones are not called and no presenter is created. The argument order must
    // match newInstance, and because the last four are all Boolean, swapping two of them would
    // still compile but would hand the presenter the wrong flags.
    return newInstance(geoInteractorProvider.get(), welleLorInteractorProvider.get(),
        deliveryLocationsInteractorProvider.get(), locationInteractorProvider.get(), mobileSettingsInteractorProvider.get(), errorHandlerProvider.get(), resourceManagerProvider.get(), notificationManagerProvider.get(), mapCoordinatorProvider.get(), locationAllowedHelperProvider.get(), initLocationProvider.get(), locationHelperProvider.get(), selectLocationButtonTrackerProvider.get(), viewedAddressSelectionTrackerProvider.get(), showWelleLorProvider.get(), isTrackNoDeliveryAddressEventProvider.get(), isShowFavoriteAddressesFromAllOperationAreasProvider.get(), isShouldShowPreciseLocationTurnOnWarningProvider.get());
  }

  /**
   * Static entry point that returns a new factory for the given providers; it performs no checks
   * and resolves nothing, only forwarding to the constructor in the same argument order.
   */
  public static MapPickerPresenter_Factory create(
      Provider<GeoInteractor> geoInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<FeatureCoordinator<MapPickerFeature.Action>> mapCoordinatorProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider,
      Provider<DeliveryLocation.Defined> initLocationProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<SelectLocationButtonTracker> selectLocationButtonTrackerProvider,
      Provider<ViewedAddressSelectionTracker> viewedAddressSelectionTrackerProvider,
      Provider<Boolean> showWelleLorProvider,
      Provider<Boolean> isTrackNoDeliveryAddressEventProvider,
      Provider<Boolean> isShowFavoriteAddressesFromAllOperationAreasProvider,
      Provider<Boolean> isShouldShowPreciseLocationTurnOnWarningProvider) {
    return new MapPickerPresenter_Factory(geoInteractorProvider, welleLorInteractorProvider, deliveryLocationsInteractorProvider, locationInteractorProvider, mobileSettingsInteractorProvider, errorHandlerProvider, resourceManagerProvider, notificationManagerProvider, mapCoordinatorProvider, locationAllowedHelperProvider, initLocationProvider, locationHelperProvider, selectLocationButtonTrackerProvider, viewedAddressSelectionTrackerProvider, showWelleLorProvider, isTrackNoDeliveryAddressEventProvider, isShowFavoriteAddressesFromAllOperationAreasProvider, isShouldShowPreciseLocationTurnOnWarningProvider);
  }

  /**
   * Builds a presenter from values already resolved, so code that holds the dependencies can skip
   * the providers. Every argument goes to the MapPickerPresenter constructor unchanged and in the
   * same position, so adding, removing or reordering a constructor parameter means changing this
   * signature, get() and create together.
   */
  public static MapPickerPresenter newInstance(GeoInteractor geoInteractor,
      WelleLorInteractor welleLorInteractor,
      DeliveryLocationsInteractor deliveryLocationsInteractor,
      LocationInteractor locationInteractor, MobileSettingsInteractor mobileSettingsInteractor,
      ErrorHandler errorHandler, ResourceManager resourceManager,
      NotificationManager notificationManager,
      FeatureCoordinator<MapPickerFeature.Action> mapCoordinator,
      LocationAllowedHelper locationAllowedHelper, DeliveryLocation.Defined initLocation,
      LocationHelper locationHelper, SelectLocationButtonTracker selectLocationButtonTracker,
      ViewedAddressSelectionTracker viewedAddressSelectionTracker, boolean showWelleLor,
      boolean isTrackNoDeliveryAddressEvent,
      boolean isShowFavoriteAddressesFromAllOperationAreas,
      boolean isShouldShowPreciseLocationTurnOnWarning) {
    return new MapPickerPresenter(geoInteractor, welleLorInteractor, deliveryLocationsInteractor, locationInteractor, mobileSettingsInteractor, errorHandler, resourceManager, notificationManager, mapCoordinator, locationAllowedHelper, initLocation, locationHelper, selectLocationButtonTracker, viewedAddressSelectionTracker, showWelleLor, isTrackNoDeliveryAddressEvent, isShowFavoriteAddressesFromAllOperationAreas, isShouldShowPreciseLocationTurnOnWarning);
  }
}
