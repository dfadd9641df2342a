/*
 * Wires the location map picker's object graph from a single Dependencies object. Most interactors
 * and helpers pass straight through from Dependencies under a Dagger null check. The two trackers
 * and the map-picker coordinator are built by this component's own modules. One Cicerone is
 * memoized in initialize and shared by getCicerone and getMapPickerCoordinator. Instances come
 * only from factory().create, which builds fresh modules for each component.
 */
package com.ixbevex.addresspicker;

import com.ixbevex.addresspicker.di.SelectLocationTrackerModule;
import com.ixbevex.addresspicker.di.SelectLocationTrackerModule_ProvideSelectLocationButtonTrackerFactory;
import com.ixbevex.addresspicker.di.ViewedAddressSelectionModule;
import com.ixbevex.addresspicker.di.ViewedAddressSelectionModule_ProvideSelectLocationButtonTrackerFactory;
import com.ixbevex.addresspicker.entity.SelectLocationButtonTracker;
import com.ixbevex.addresspicker.entity.ViewedAddressSelectionTracker;
import com.ixbevex.addresspicker.ui.LocationMapPickerFragment;
import com.ixbevex.addresspicker.ui.LocationMapPickerFragment_MembersInjector;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.model.utils.LocationHelper;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerLocationMapPickerFeature_Component extends LocationMapPickerFeature.Component {
  /**
   * Supplies the map-picker coordinator, and is also the module handed to the Cicerone factory in
   * initialize.
   */
  private final LocationMapPickerFeatureCoordinatorModule locationMapPickerFeatureCoordinatorModule;

  /**
   * Used only by getSelectLocationButtonTracker; the tracker comes from this module, not from
   * Dependencies.
   */
  private final SelectLocationTrackerModule selectLocationTrackerModule;

  /**
   * Used only by getViewedAddressSelectionTracker.
   */
  private final ViewedAddressSelectionModule viewedAddressSelectionModule;

  private final LocationMapPickerFeature.Dependencies dependencies;

  private final DaggerLocationMapPickerFeature_Component component = this;

  /**
   * Assigned in initialize, which the constructor calls before the component can be returned, so
   * getters never see it null.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private DaggerLocationMapPickerFeature_Component(
      LocationMapPickerFeatureCoordinatorModule locationMapPickerFeatureCoordinatorModuleParam,
      SelectLocationTrackerModule selectLocationTrackerModuleParam,
      ViewedAddressSelectionModule viewedAddressSelectionModuleParam,
      LocationMapPickerFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.locationMapPickerFeatureCoordinatorModule = locationMapPickerFeatureCoordinatorModuleParam;
    this.selectLocationTrackerModule = selectLocationTrackerModuleParam;
    this.viewedAddressSelectionModule = viewedAddressSelectionModuleParam;
    // Runs after all fields are set, so the component is complete when Factory.create returns it.
    initialize(locationMapPickerFeatureCoordinatorModuleParam, selectLocationTrackerModuleParam, viewedAddressSelectionModuleParam, dependenciesParam);

  }

  /**
   * Each call returns a new, stateless Factory. State lives only in the components it creates.
   */
  public static LocationMapPickerFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(
      final LocationMapPickerFeatureCoordinatorModule locationMapPickerFeatureCoordinatorModuleParam,
      final SelectLocationTrackerModule selectLocationTrackerModuleParam,
      final ViewedAddressSelectionModule viewedAddressSelectionModuleParam,
      final LocationMapPickerFeature.Dependencies dependenciesParam) {
    // DoubleCheck keeps the first Cicerone created, so every later get returns that same instance.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(locationMapPickerFeatureCoordinatorModuleParam));
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    // checkNotNullFromComponent throws NullPointerException when Dependencies returns null. The
    // same holds for each pass-through getter in this class.
    return Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor());
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor());
  }

  @Override
  public GeoInteractor getGoogleGeoInteractor() {
    // Backed by Dependencies.getGeoInteractor, even though the two getter names differ.
    return Preconditions.checkNotNullFromComponent(dependencies.getGeoInteractor());
  }

  @Override
  public LocationInteractor getLocationInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public LocationAllowedHelper getLocationAllowedHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationAllowedHelper());
  }

  @Override
  public FeatureCoordinator<MapPickerFeature.Action> getMapPickerCoordinator() {
    // Not cached: each call builds a coordinator through the module, always over the one memoized
    // Cicerone.
    return LocationMapPickerFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory.provideMapPickerFeatureCoordinator(locationMapPickerFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public LocationHelper getLocationHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationHelper());
  }

  @Override
  public SelectLocationButtonTracker getSelectLocationButtonTracker() {
    // Nothing is cached here; each call asks the module again.
    return SelectLocationTrackerModule_ProvideSelectLocationButtonTrackerFactory.provideSelectLocationButtonTracker(selectLocationTrackerModule);
  }

  @Override
  public ViewedAddressSelectionTracker getViewedAddressSelectionTracker() {
    // Uses the viewed-address module's provider and is likewise asked again on every call.
    return ViewedAddressSelectionModule_ProvideSelectLocationButtonTrackerFactory.provideSelectLocationButtonTracker(viewedAddressSelectionModule);
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // This is the same Cicerone instance that getMapPickerCoordinator hands to its module.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(LocationMapPickerFragment locationMapPickerFragment) {
    injectLocationMapPickerFragment(locationMapPickerFragment);
  }

  private LocationMapPickerFragment injectLocationMapPickerFragment(
      LocationMapPickerFragment instance) {
    // The fragment's coordinator comes from Dependencies.getLocationMapPickerFeatureCoordinator,
    // not from getMapPickerCoordinator, so it is not built over this component's Cicerone.
    LocationMapPickerFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getLocationMapPickerFeatureCoordinator()));
    return instance;
  }

  private static final class Factory implements LocationMapPickerFeature.Component.Factory {
    @Override
    public LocationMapPickerFeature.Component create(
        LocationMapPickerFeature.Dependencies dependencies) {
      // A null dependencies argument throws NullPointerException before any module is created.
      Preconditions.checkNotNull(dependencies);
      // Fresh modules per component mean separate Cicerone instances and trackers for separate
      // components.
      return new DaggerLocationMapPickerFeature_Component(new LocationMapPickerFeatureCoordinatorModule(), new SelectLocationTrackerModule(), new ViewedAddressSelectionModule(), dependencies);
    }
  }
}
