/*
 * Builds and serves the object graph for the create-favorite-address feature. The factory rejects
 * a null Dependencies and pairs it with one new coordinator module. Interactors, helpers and,
 * unlike the other address components, both trackers are forwarded from Dependencies with null
 * checks. The map-picker and edit-address coordinators are built by the module around a single
 * memoized Cicerone. inject gives a CreateFavoriteAddressFragment its coordinator from
 * Dependencies.
 */
package com.ixbevex.addresspicker;

import com.ixbevex.addresspicker.entity.SelectLocationButtonTracker;
import com.ixbevex.addresspicker.entity.ViewedAddressSelectionTracker;
import com.ixbevex.addresspicker.ui.CreateFavoriteAddressFragment;
import com.ixbevex.addresspicker.ui.CreateFavoriteAddressFragment_MembersInjector;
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

public final class DaggerCreateFavoriteAddressFeature_Component extends CreateFavoriteAddressFeature.Component {
  /**
   * Supplies every binding except the two module-built coordinators and the Cicerone; it is
   * assigned once in the constructor.
   */
  private final CreateFavoriteAddressFeature.Dependencies dependencies;

  private final DaggerCreateFavoriteAddressFeature_Component component = this;

  /**
   * Set in initialize and wrapped in DoubleCheck. The first get() creates the Cicerone, and every
   * later call on this component returns that same object.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private final CreateFavoriteAddressFeatureCoordinatorModule createFavoriteAddressFeatureCoordinatorModule;

  /**
   * Private, so construction goes only through Factory.create after its null check.
   */
  private DaggerCreateFavoriteAddressFeature_Component(
      CreateFavoriteAddressFeatureCoordinatorModule createFavoriteAddressFeatureCoordinatorModuleParam,
      CreateFavoriteAddressFeature.Dependencies dependenciesParam) {

    this.dependencies = dependenciesParam;
    this.createFavoriteAddressFeatureCoordinatorModule = createFavoriteAddressFeatureCoordinatorModuleParam;
    initialize(createFavoriteAddressFeatureCoordinatorModuleParam, dependenciesParam);

  }

  public static CreateFavoriteAddressFeature.Component.Factory factory() {
    return new Factory();
  }

  /**
   * Each create call makes a new coordinator module, so components never share a Cicerone.
   */
  private static final class Factory implements CreateFavoriteAddressFeature.Component.Factory {
    @Override
    public CreateFavoriteAddressFeature.Component create(
        CreateFavoriteAddressFeature.Dependencies dependencies) {
      // A null Dependencies throws NullPointerException here, before any component exists.
      Preconditions.checkNotNull(dependencies);
      return new DaggerCreateFavoriteAddressFeature_Component(
          new CreateFavoriteAddressFeatureCoordinatorModule(), dependencies);
    }
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final CreateFavoriteAddressFeatureCoordinatorModule createFavoriteAddressFeatureCoordinatorModuleParam,
      final CreateFavoriteAddressFeature.Dependencies dependenciesParam) {

    // The coordinator module doubles as the argument to the Cicerone factory. Memoizing it is what
    // keeps getCicerone and the coordinator accessors on one router.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(createFavoriteAddressFeatureCoordinatorModuleParam));
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    // Throws NullPointerException if Dependencies returns null, so a missing binding fails at the
    // accessor call.
    return Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor());
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor());
  }

  @Override
  public GeoInteractor getGoogleGeoInteractor() {
    // Reads the same getGeoInteractor binding as getGeoInteractor below, so the two accessors
    // cannot return different objects unless the host's method does.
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
    // Not cached, so each call asks the module again, always with the memoized Cicerone from this
    // component.
    return CreateFavoriteAddressFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory.provideMapPickerFeatureCoordinator(createFavoriteAddressFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public LocationHelper getLocationHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationHelper());
  }

  @Override
  public SelectLocationButtonTracker getSelectLocationButtonTracker() {
    // Comes from Dependencies here, not from a tracker module, so the host decides which tracker
    // this feature records to.
    return Preconditions.checkNotNullFromComponent(dependencies.getSelectLocationButtonTracker());
  }

  @Override
  public ViewedAddressSelectionTracker getViewedAddressSelectionTracker() {
    // Also taken from Dependencies, and null-checked like the other forwarded bindings.
    return Preconditions.checkNotNullFromComponent(dependencies.getViewedAddressSelectionTracker());
  }

  @Override
  public GeoInteractor getGeoInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getGeoInteractor());
  }

  @Override
  public FeatureCoordinator<EditAddressInfoFeature.Action> getEditAddressInfoFeatureCoordinator() {
    return CreateFavoriteAddressFeatureCoordinatorModule_ProvideEditAddressInfoFeatureCoordinatorFactory.provideEditAddressInfoFeatureCoordinator(createFavoriteAddressFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the same Cicerone for the lifetime of this component.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(CreateFavoriteAddressFragment fragment) {
    injectCreateFavoriteAddressFragment(fragment);
  }

  private CreateFavoriteAddressFragment injectCreateFavoriteAddressFragment(CreateFavoriteAddressFragment instance) {
    // The coordinator is read from Dependencies, not built by the module above. A null value
    // throws before the fragment is modified.
    CreateFavoriteAddressFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getCreateFavoriteAddressFeatureCoordinator()));
    return instance;
  }
}
