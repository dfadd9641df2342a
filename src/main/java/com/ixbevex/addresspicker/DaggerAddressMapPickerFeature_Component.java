/*
 * Builds and serves the object graph for the address map picker feature. A static factory checks
 * the supplied Dependencies and builds one component that holds fresh module instances. Most
 * accessors forward to Dependencies and reject a null result. The two coordinator accessors
 * combine the coordinator module with a Cicerone memoized per component, so every caller of one
 * component sees the same navigation instance. Trackers come from their own modules, and inject
 * gives an AddressMapPickerFragment a coordinator taken from Dependencies; obtain the component
 * through factory().create before calling anything else.
 */
package com.ixbevex.addresspicker;

import com.ixbevex.addresspicker.di.SelectLocationTrackerModule;
import com.ixbevex.addresspicker.di.SelectLocationTrackerModule_ProvideSelectLocationButtonTrackerFactory;
import com.ixbevex.addresspicker.di.ViewedAddressSelectionModule;
import com.ixbevex.addresspicker.di.ViewedAddressSelectionModule_ProvideSelectLocationButtonTrackerFactory;
import com.ixbevex.addresspicker.entity.SelectLocationButtonTracker;
import com.ixbevex.addresspicker.entity.ViewedAddressSelectionTracker;
import com.ixbevex.addresspicker.ui.AddressMapPickerFragment;
import com.ixbevex.addresspicker.ui.AddressMapPickerFragment_MembersInjector;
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

public final class DaggerAddressMapPickerFeature_Component extends AddressMapPickerFeature.Component {
  /**
   * Host-supplied source for the interactors, helpers and the fragment's coordinator; it is
   * assigned once in the constructor and never replaced.
   */
  private final AddressMapPickerFeature.Dependencies dependencies;

  private final DaggerAddressMapPickerFeature_Component component = this;

  /**
   * Assigned only in initialize, so it is non-null once the constructor returns. Because
   * DoubleCheck wraps it, the first get() builds the Cicerone and every later get() returns that
   * same instance.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private final AddressMapPickerFeatureCoordinatorModule addressMapPickerFeatureCoordinatorModule;

  private final SelectLocationTrackerModule selectLocationTrackerModule;

  private final ViewedAddressSelectionModule viewedAddressSelectionModule;

  /**
   * Private, so instances come only from Factory.create, which has already rejected a null
   * Dependencies.
   */
  private DaggerAddressMapPickerFeature_Component(
      AddressMapPickerFeatureCoordinatorModule addressMapPickerFeatureCoordinatorModuleParam,
      SelectLocationTrackerModule selectLocationTrackerModuleParam,
      ViewedAddressSelectionModule viewedAddressSelectionModuleParam,
      AddressMapPickerFeature.Dependencies dependenciesParam) {

    this.dependencies = dependenciesParam;
    this.addressMapPickerFeatureCoordinatorModule = addressMapPickerFeatureCoordinatorModuleParam;
    this.selectLocationTrackerModule = selectLocationTrackerModuleParam;
    this.viewedAddressSelectionModule = viewedAddressSelectionModuleParam;
    // Runs after the fields are set. Initialize reads only its parameters and prepares the shared
    // Cicerone provider before any accessor can run.
    initialize(addressMapPickerFeatureCoordinatorModuleParam, selectLocationTrackerModuleParam, viewedAddressSelectionModuleParam, dependenciesParam);

  }

  public static AddressMapPickerFeature.Component.Factory factory() {
    return new Factory();
  }

  /**
   * Holds no state of its own. Each create call yields an independent component with new modules
   * and therefore its own Cicerone.
   */
  private static final class Factory implements AddressMapPickerFeature.Component.Factory {
    @Override
    public AddressMapPickerFeature.Component create(AddressMapPickerFeature.Dependencies dependencies) {
      // A null Dependencies throws NullPointerException here, not at the first accessor call.
      Preconditions.checkNotNull(dependencies);
      return new DaggerAddressMapPickerFeature_Component(
          new AddressMapPickerFeatureCoordinatorModule(), new SelectLocationTrackerModule(), new ViewedAddressSelectionModule(), dependencies);
    }
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final AddressMapPickerFeatureCoordinatorModule addressMapPickerFeatureCoordinatorModuleParam, SelectLocationTrackerModule selectLocationTrackerModuleParam,
      ViewedAddressSelectionModule viewedAddressSelectionModuleParam,
      final AddressMapPickerFeature.Dependencies dependenciesParam) {

    // The coordinator module instance is passed to the Cicerone factory. Memoizing that factory
    // lets getCicerone and both coordinator accessors share one router.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(addressMapPickerFeatureCoordinatorModuleParam));
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    // checkNotNullFromComponent throws NullPointerException if Dependencies returns null, so a
    // missing binding fails at this call rather than later inside the feature.
    return Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor());
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor());
  }

  /**
   * Reads the same getGeoInteractor binding as the getGeoInteractor accessor further down, so both
   * return whatever the host gives for that one method.
   */
  @Override
  public GeoInteractor getGoogleGeoInteractor() {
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
    // Nothing is cached here, and each call asks the module again. The call always passes the
    // memoized Cicerone, so separate coordinators still drive the same router.
    return AddressMapPickerFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory.provideMapPickerFeatureCoordinator(addressMapPickerFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public LocationHelper getLocationHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationHelper());
  }

  @Override
  public SelectLocationButtonTracker getSelectLocationButtonTracker() {
    // The tracker comes from this component's own module, not from Dependencies, and is requested
    // again on every call.
    return SelectLocationTrackerModule_ProvideSelectLocationButtonTrackerFactory.provideSelectLocationButtonTracker(selectLocationTrackerModule);
  }

  @Override
  public ViewedAddressSelectionTracker getViewedAddressSelectionTracker() {
    return ViewedAddressSelectionModule_ProvideSelectLocationButtonTrackerFactory.provideSelectLocationButtonTracker(viewedAddressSelectionModule);
  }

  @Override
  public GeoInteractor getGeoInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getGeoInteractor());
  }

  @Override
  public FeatureCoordinator<EditAddressInfoFeature.Action> getEditAddressInfoFeatureCoordinator() {
    return AddressMapPickerFeatureCoordinatorModule_ProvideEditAddressInfoFeatureCoordinatorFactory.provideEditAddressInfoFeatureCoordinator(addressMapPickerFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the same instance on every call for the lifetime of this component.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(AddressMapPickerFragment fragment) {
    injectAddressMapPickerFragment(fragment);
  }

  private AddressMapPickerFragment injectAddressMapPickerFragment(AddressMapPickerFragment instance) {
    // The fragment's coordinator comes from Dependencies. It is not one of the module-built
    // coordinators above, and a null value throws before the fragment is touched.
    AddressMapPickerFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getAddressMapPickerFeatureCoordinator()));
    return instance;
  }
}
