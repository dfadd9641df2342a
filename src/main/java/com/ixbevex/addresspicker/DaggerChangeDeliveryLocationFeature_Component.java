/*
 * Builds and serves the object graph for the change-delivery-location flow. The factory takes a
 * Mode and a Dependencies object, rejects null for either, and fixes both for the component's
 * lifetime. Interactors and helpers are forwarded from Dependencies with null checks. Map-picker
 * and edit-address coordinators are built by a coordinator module around one memoized Cicerone,
 * and trackers come from their own modules. getPresenter combines the fixed mode with two
 * Dependencies bindings, and inject fills a ChangeDeliveryLocationFlowFragment with a coordinator
 * and a session interactor, in that order.
 */
package com.ixbevex.addresspicker;

import com.ixbevex.addresspicker.di.SelectLocationTrackerModule;
import com.ixbevex.addresspicker.di.SelectLocationTrackerModule_ProvideSelectLocationButtonTrackerFactory;
import com.ixbevex.addresspicker.di.ViewedAddressSelectionModule;
import com.ixbevex.addresspicker.di.ViewedAddressSelectionModule_ProvideSelectLocationButtonTrackerFactory;
import com.ixbevex.addresspicker.entity.SelectLocationButtonTracker;
import com.ixbevex.addresspicker.entity.ViewedAddressSelectionTracker;
import com.ixbevex.addresspicker.presentation.deliveryaddress.ChangeDeliveryLocationFlowPresenter;
import com.ixbevex.addresspicker.ui.ChangeDeliveryLocationFlowFragment;
import com.ixbevex.addresspicker.ui.ChangeDeliveryLocationFlowFragment_MembersInjector;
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

public final class DaggerChangeDeliveryLocationFeature_Component extends ChangeDeliveryLocationFeature.Component {
  /**
   * Host-supplied bindings, set once in the constructor. The presenter and the fragment injection
   * also read their flow coordinator from here.
   */
  private final ChangeDeliveryLocationFeature.Dependencies dependencies;

  private final DaggerChangeDeliveryLocationFeature_Component component = this;

  /**
   * Set once in initialize and wrapped in DoubleCheck, so all navigation through this component
   * uses a single Cicerone created on first use.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  /**
   * Mode captured from Factory.create. getPresenter is its only reader here, so every presenter
   * from one component gets the same mode.
   */
  private final ChangeDeliveryLocationFeature.Mode mode;

  private final ChangeDeliveryLocationFeatureCoordinatorModule changeDeliveryLocationFeatureCoordinatorModule;

  private final SelectLocationTrackerModule selectLocationTrackerModule;

  private final ViewedAddressSelectionModule viewedAddressSelectionModule;

  private DaggerChangeDeliveryLocationFeature_Component(
      ChangeDeliveryLocationFeatureCoordinatorModule changeDeliveryLocationFeatureCoordinatorModuleParam,
      SelectLocationTrackerModule selectLocationTrackerModuleParam,
      ViewedAddressSelectionModule viewedAddressSelectionModuleParam,
      ChangeDeliveryLocationFeature.Dependencies dependenciesParam,
      ChangeDeliveryLocationFeature.Mode modeParam) {

    this.dependencies = dependenciesParam;
    this.changeDeliveryLocationFeatureCoordinatorModule = changeDeliveryLocationFeatureCoordinatorModuleParam;
    this.selectLocationTrackerModule = selectLocationTrackerModuleParam;
    this.viewedAddressSelectionModule = viewedAddressSelectionModuleParam;
    this.mode = modeParam;
    // Called last so every field is already assigned. Only the Cicerone provider is built here,
    // and mode and dependencies are passed through without being read.
    initialize(changeDeliveryLocationFeatureCoordinatorModuleParam, selectLocationTrackerModuleParam, viewedAddressSelectionModuleParam, dependenciesParam, modeParam);

  }

  public static ChangeDeliveryLocationFeature.Component.Factory factory() {
    return new Factory();
  }

  /**
   * Each create call yields a separate component with new modules, and therefore with a Cicerone
   * it does not share with other components.
   */
  private static final class Factory implements ChangeDeliveryLocationFeature.Component.Factory {
    @Override
    public ChangeDeliveryLocationFeature.Component create(ChangeDeliveryLocationFeature.Mode mode,
        ChangeDeliveryLocationFeature.Dependencies dependencies) {
      // Both arguments are checked before construction, so a null mode or a null dependencies
      // throws NullPointerException here.
      Preconditions.checkNotNull(mode);
      Preconditions.checkNotNull(dependencies);
      return new DaggerChangeDeliveryLocationFeature_Component(
          new ChangeDeliveryLocationFeatureCoordinatorModule(), new SelectLocationTrackerModule(), new ViewedAddressSelectionModule(), dependencies, mode);
    }
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ChangeDeliveryLocationFeatureCoordinatorModule changeDeliveryLocationFeatureCoordinatorModuleParam, SelectLocationTrackerModule selectLocationTrackerModuleParam,
      ViewedAddressSelectionModule viewedAddressSelectionModuleParam,
      final ChangeDeliveryLocationFeature.Dependencies dependenciesParam,
      final ChangeDeliveryLocationFeature.Mode modeParam) {

    // The coordinator module instance is passed to the Cicerone factory. The memoizing wrapper
    // keeps getCicerone and both coordinator accessors on the same router.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(changeDeliveryLocationFeatureCoordinatorModuleParam));
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    // Each forwarding accessor throws NullPointerException when Dependencies returns null, rather
    // than handing null to the feature.
    return Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor());
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor());
  }

  /**
   * Reads the same getGeoInteractor binding as getGeoInteractor below, so both accessors return
   * the host's value for that one method.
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
    // The module is called again on each request, with no caching here. It always receives the
    // memoized Cicerone, so every coordinator shares one router.
    return ChangeDeliveryLocationFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory.provideMapPickerFeatureCoordinator(changeDeliveryLocationFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public LocationHelper getLocationHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationHelper());
  }

  @Override
  public SelectLocationButtonTracker getSelectLocationButtonTracker() {
    // Tracker supplied by this component's own module, requested again on each call rather than
    // read from Dependencies.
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
    return ChangeDeliveryLocationFeatureCoordinatorModule_ProvideEditAddressInfoFeatureCoordinatorFactory.provideEditAddressInfoFeatureCoordinator(changeDeliveryLocationFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public ChangeDeliveryLocationFlowPresenter getPresenter() {
    // Builds a new presenter on every call from the fixed mode and from the delivery-locations
    // interactor and flow coordinator in Dependencies. A caller that needs one presenter must keep
    // the returned instance.
    return new ChangeDeliveryLocationFlowPresenter(Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor()), mode, Preconditions.checkNotNullFromComponent(dependencies.getChangeDeliveryLocationFeatureCoordinator()));
  }

  @Override
  public void inject(ChangeDeliveryLocationFlowFragment fragment) {
    injectChangeDeliveryLocationFlowFragment(fragment);
  }

  private ChangeDeliveryLocationFlowFragment injectChangeDeliveryLocationFlowFragment(ChangeDeliveryLocationFlowFragment instance) {
    // The coordinator is injected first. If getSessionInteractor then returns null, the
    // NullPointerException is thrown after the fragment already holds its coordinator.
    ChangeDeliveryLocationFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getChangeDeliveryLocationFeatureCoordinator()));
    ChangeDeliveryLocationFlowFragment_MembersInjector.injectSessionInteractor(instance, Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()));
    return instance;
  }
}
