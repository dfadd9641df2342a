/*
 * Builds the taxi address-selection component from an address map picker coordinator and the
 * application component. Factory.create null-checks both and stores them in a new instance. The
 * coordinator getter returns that stored object unchanged. Every other getter forwards to the
 * application component's method of the same name and wraps the result in a non-null check, so a
 * null from the application component surfaces as an exception at the moment of the call, not
 * later. inject(TaxiSelectAddressActivity) has an empty body and sets nothing on the activity.
 * Results are not cached, so repeated calls go back to the application component each time.
 */
package com.ixbevex.toyou.android.ui.screens.taxi;

import com.ixbevex.addresspicker.AddressMapPickerFeature;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.model.utils.LocationHelper;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.toyou.android.di.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerTaxiSelectAddressComponent implements TaxiSelectAddressComponent {
  private final DaggerTaxiSelectAddressComponent taxiSelectAddressComponent = this;

  /**
   * Source for every dependency except the coordinator; read on every getter call.
   */
  private final AppComponent appComponent;

  /**
   * Supplied once through Factory.create and never replaced, so all callers of
   * getAddressMapPickerFeatureCoordinator share this same object.
   */
  private final FeatureCoordinator<AddressMapPickerFeature.Action> addressMapPickerCoordinator;

  /**
   * Reachable only from Factory.create, which has already rejected null arguments.
   */
  private DaggerTaxiSelectAddressComponent(AppComponent appComponentParam,
      FeatureCoordinator<AddressMapPickerFeature.Action> addressMapPickerCoordinatorParam) {
    this.appComponent = appComponentParam;
    this.addressMapPickerCoordinator = addressMapPickerCoordinatorParam;
  }

  public static TaxiSelectAddressComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    // For example, if the application component's getDeliveryLocationsInteractor() returns null,
    // this line throws a NullPointerException instead of returning.
    return Preconditions.checkNotNullFromComponent(appComponent.getDeliveryLocationsInteractor());
  }

  @Override
  public GeoInteractor getGeoInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getGeoInteractor());
  }

  @Override
  public LocationInteractor getLocationInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLocationInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getMobileSettingsInteractor());
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWelleLorInteractor());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager());
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(appComponent.getErrorHandler());
  }

  @Override
  public LocationAllowedHelper getLocationAllowedHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLocationAllowedHelper());
  }

  @Override
  public LocationHelper getLocationHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLocationHelper());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<AddressMapPickerFeature.Action> getAddressMapPickerFeatureCoordinator(
      ) {
    // No null check here: the value was already checked in Factory.create.
    return addressMapPickerCoordinator;
  }

  /**
   * Calling this changes nothing on the activity; it sets no fields.
   */
  @Override
  public void inject(TaxiSelectAddressActivity activity) {
  }

  private static final class Factory implements TaxiSelectAddressComponent.Factory {
    @Override
    public TaxiSelectAddressComponent create(
        FeatureCoordinator<AddressMapPickerFeature.Action> featureFeatureCoordinator,
        AppComponent appComponent) {
      // Fails fast with a NullPointerException if either argument is null, so no component is ever
      // built with a missing part.
      Preconditions.checkNotNull(featureFeatureCoordinator);
      Preconditions.checkNotNull(appComponent);
      return new DaggerTaxiSelectAddressComponent(appComponent, featureFeatureCoordinator);
    }
  }
}
