/*
 * Builds the map picker's presenter and fills the map picker fragment's fields. Both draw on a
 * Dependencies object plus an initial Defined location and four boolean flags fixed at creation.
 * No provider or cache is held. getPresenter constructs a new MapPickerPresenter on each call.
 * inject sets four fragment fields, each read from Dependencies under a Dagger null check.
 */
package com.ixbevex.addresspicker;

import com.ixbevex.addresspicker.presentation.mappicker.MapPickerPresenter;
import com.ixbevex.addresspicker.ui.map.MapPickerFragment;
import com.ixbevex.addresspicker.ui.map.MapPickerFragment_MembersInjector;
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation;

import dagger.internal.Preconditions;

public final class DaggerMapPickerFeature_Component extends MapPickerFeature.Component {
  /**
   * The four flags are boxed from the primitive booleans that create receives, so they are never
   * null.
   */
  private final Boolean isShouldShowPreciseLocationTurnOnWarning;

  private final Boolean isShowFavoriteAddressesFromAllOperationAreas;

  private final Boolean showWelleLor;

  private final Boolean isTrackNoDeliveryAddressEvent;

  /**
   * create does not null-check this value, so whatever the caller passes reaches the presenter
   * unchanged.
   */
  private final DeliveryLocation.Defined initLocation;

  private final MapPickerFeature.Dependencies dependencies;

  private final DaggerMapPickerFeature_Component component = this;

  /**
   * The parameter order here differs from Factory.create; values travel by name, so reordering one
   * side needs care.
   */
  private DaggerMapPickerFeature_Component(MapPickerFeature.Dependencies dependenciesParam,
      DeliveryLocation.Defined initLocationParam, Boolean showWelleLorParam,
      Boolean isTrackNoDeliveryAddressEventParam,
      Boolean isShouldShowPreciseLocationTurnOnWarningParam,
      Boolean isShowFavoriteAddressesFromAllOperationAreasParam) {
    this.dependencies = dependenciesParam;
    this.initLocation = initLocationParam;
    this.showWelleLor = showWelleLorParam;
    this.isTrackNoDeliveryAddressEvent = isTrackNoDeliveryAddressEventParam;
    this.isShowFavoriteAddressesFromAllOperationAreas = isShowFavoriteAddressesFromAllOperationAreasParam;
    this.isShouldShowPreciseLocationTurnOnWarning = isShouldShowPreciseLocationTurnOnWarningParam;



  }

  /**
   * Each call returns a new, stateless Factory.
   */
  public static MapPickerFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(MapPickerFragment mapPickerFragment) {
    injectMapPickerFragment(mapPickerFragment);
  }

  @Override
  public MapPickerPresenter getPresenter() {
    // Returns a new presenter on every call, with 18 positional arguments. Fourteen come from
    // Dependencies, and each throws NullPointerException if null. The other four are initLocation
    // and the flags. The favorite-addresses flag precedes the precise-location flag here, the
    // reverse of their order in create.
    return new MapPickerPresenter(Preconditions.checkNotNullFromComponent(dependencies.getGoogleGeoInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getLocationInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getMapPickerCoordinator()), Preconditions.checkNotNullFromComponent(dependencies.getLocationAllowedHelper()), initLocation, Preconditions.checkNotNullFromComponent(dependencies.getLocationHelper()), Preconditions.checkNotNullFromComponent(dependencies.getSelectLocationButtonTracker()), Preconditions.checkNotNullFromComponent(dependencies.getViewedAddressSelectionTracker()), showWelleLor, isTrackNoDeliveryAddressEvent, isShowFavoriteAddressesFromAllOperationAreas, isShouldShowPreciseLocationTurnOnWarning);
  }

  private MapPickerFragment injectMapPickerFragment(MapPickerFragment instance) {
    // Only these four fields are filled. Each comes from Dependencies under the same null check
    // that getPresenter uses.
    MapPickerFragment_MembersInjector.injectNotificationManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()));
    MapPickerFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
    MapPickerFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    MapPickerFragment_MembersInjector.injectLocationAllowedHelper(instance, Preconditions.checkNotNullFromComponent(dependencies.getLocationAllowedHelper()));
    return instance;
  }

  private static final class Factory implements MapPickerFeature.Component.Factory {
    @Override
    public MapPickerFeature.Component create(DeliveryLocation.Defined initLocation,
        boolean showWelleLor, boolean isTrackNoDeliveryAddressEvent,
        boolean isShouldShowPreciseLocationTurnOnWarning,
        boolean isShowFavoriteAddressesFromAllOperationAreas,
        MapPickerFeature.Dependencies dependencies) {
      // The four flags are primitives autoboxed to Boolean, so these four checks cannot fail. Only
      // dependencies can trigger the NullPointerException.
      Preconditions.checkNotNull(showWelleLor);
      Preconditions.checkNotNull(isTrackNoDeliveryAddressEvent);
      Preconditions.checkNotNull(isShouldShowPreciseLocationTurnOnWarning);
      Preconditions.checkNotNull(isShowFavoriteAddressesFromAllOperationAreas);
      Preconditions.checkNotNull(dependencies);
      // Values are passed by name into the constructor's own parameter order.
      return new DaggerMapPickerFeature_Component(dependencies, initLocation, showWelleLor, isTrackNoDeliveryAddressEvent, isShouldShowPreciseLocationTurnOnWarning, isShowFavoriteAddressesFromAllOperationAreas);
    }
  }
}
