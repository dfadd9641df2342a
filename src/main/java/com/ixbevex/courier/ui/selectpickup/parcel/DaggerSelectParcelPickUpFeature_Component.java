/*
 * Builds the dependency graph for the parcel pick-up selection screen. The nested Factory takes a
 * Dependencies object, pairs it with a new SelectParcelPickUpFeatureCoordinatorModule, and
 * constructs the component. Most getters pass straight through to Dependencies and throw a
 * NullPointerException instead of returning null. The one exception is the Cicerone, which is
 * built once per component and then shared by getCicerone and by both child-feature coordinator
 * getters, so the address picker and contact selection flows navigate through the same Cicerone
 * instance. inject fills the fragment's coordinator from Dependencies, not from the module.
 */
package com.ixbevex.courier.ui.selectpickup.parcel;

import com.ixbevex.addresspicker.AddressMapPickerFeature;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.model.utils.LocationHelper;
import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.courier.ui.selectcontact.SelectContactFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerSelectParcelPickUpFeature_Component extends SelectParcelPickUpFeature.Component {
  private final SelectParcelPickUpFeature.Dependencies dependencies;

  private final SelectParcelPickUpFeatureCoordinatorModule selectParcelPickUpFeatureCoordinatorModule;

  private final DaggerSelectParcelPickUpFeature_Component component = this;

  /**
   * Stays null until initialize runs in the constructor. After that, the DoubleCheck wrapper
   * builds the Cicerone on the first get and returns that same object on every later get while
   * this component is alive.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private DaggerSelectParcelPickUpFeature_Component(
      SelectParcelPickUpFeatureCoordinatorModule selectParcelPickUpFeatureCoordinatorModuleParam,
      SelectParcelPickUpFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.selectParcelPickUpFeatureCoordinatorModule = selectParcelPickUpFeatureCoordinatorModuleParam;
    // Every method that reads provideCiceroneProvider depends on this call, so it must stay in the
    // constructor. The two field assignments before it are what the pass-through getters and the
    // coordinator getters read.
    initialize(selectParcelPickUpFeatureCoordinatorModuleParam, dependenciesParam);

  }

  /**
   * The constructor is private, so this is the only way to build the component: callers take the
   * Factory and call create with their Dependencies.
   */
  public static SelectParcelPickUpFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(
      final SelectParcelPickUpFeatureCoordinatorModule selectParcelPickUpFeatureCoordinatorModuleParam,
      final SelectParcelPickUpFeature.Dependencies dependenciesParam) {
    // The coordinator module is handed over as the module that supplies the Cicerone.
    // DoubleCheck.provider makes creation happen once, even when several threads call get at the
    // same moment.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(selectParcelPickUpFeatureCoordinatorModuleParam));
  }

  @Override
  public ResourceManager getResourceManager() {
    // This and the other pass-through getters ask Dependencies again on each call and cache
    // nothing. A null result throws a NullPointerException here, which stops a null from reaching
    // the caller.
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public ContactInteractor getContactInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor());
  }

  @Override
  public GeoInteractor getGeoInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getGeoInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public LocationInteractor getLocationInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationInteractor());
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor());
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public PhoneFormatter getPhoneFormatter() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPhoneFormatter());
  }

  @Override
  public LocationHelper getLocationHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationHelper());
  }

  @Override
  public LocationAllowedHelper getLocationAllowedHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationAllowedHelper());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the single cached instance, the same one the two coordinator getters below pass to
    // the module.
    return provideCiceroneProvider.get();
  }

  @Override
  public FeatureCoordinator<AddressMapPickerFeature.Action> getAddressMapPickerFeatureCoordinator(
      ) {
    // Calls the module's provide method again on each call, so a new coordinator may come back
    // each time. It is always built around the shared Cicerone, and a null from the module throws
    // a NullPointerException.
    return SelectParcelPickUpFeatureCoordinatorModule_ProvideAddressMapPickerFeatureCoordinatorFactory.provideAddressMapPickerFeatureCoordinator(selectParcelPickUpFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<SelectContactFeature.Action> getSelectContactFeatureCoordinator() {
    // Works the same way as the address picker getter: the result is not cached, it uses the
    // shared Cicerone, and a null result is rejected.
    return SelectParcelPickUpFeatureCoordinatorModule_ProvideSelectContactFeatureCoordinatorFactory.provideSelectContactFeatureCoordinator(selectParcelPickUpFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public void inject(SelectParcelPickUpFragment fragment) {
    // The fragment returned by the helper is ignored here, because the injection works by changing
    // the passed fragment in place.
    injectSelectParcelPickUpFragment(fragment);
  }

  private SelectParcelPickUpFragment injectSelectParcelPickUpFragment(
      SelectParcelPickUpFragment instance) {
    // The fragment's coordinator comes from Dependencies.getSelectParcelPickUpFeatureCoordinator,
    // not from this component's module. A null value throws before the field is written.
    SelectParcelPickUpFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getSelectParcelPickUpFeatureCoordinator()));
    return instance;
  }

  private static final class Factory implements SelectParcelPickUpFeature.Component.Factory {
    @Override
    public SelectParcelPickUpFeature.Component create(
        SelectParcelPickUpFeature.Dependencies selectParcelPickUpFeatureDependencies) {
      // Rejects null dependencies early with a NullPointerException, before any module or provider
      // is created.
      Preconditions.checkNotNull(selectParcelPickUpFeatureDependencies);
      // Each create call makes a new module, and with it a new cached Cicerone, so two components
      // never share navigation state.
      return new DaggerSelectParcelPickUpFeature_Component(new SelectParcelPickUpFeatureCoordinatorModule(), selectParcelPickUpFeatureDependencies);
    }
  }
}
