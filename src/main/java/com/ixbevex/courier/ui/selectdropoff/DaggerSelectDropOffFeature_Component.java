/*
 * Assembles the drop-off selection feature. Most getters pass an object straight through from
 * SelectDropOffFeature.Dependencies after a null check. The navigation-related getters instead use
 * a SelectDropOffFeatureCoordinatorModule that the component creates itself. A single
 * Cicerone<HostRouter> is created on first use and cached for the life of the component, and
 * getCicerone and both child coordinators (address map picker and contact selection) are built on
 * it, so they share one Cicerone. inject sets the fragment's coordinator from dependencies, not
 * from the module.
 */
package com.ixbevex.courier.ui.selectdropoff;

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

public final class DaggerSelectDropOffFeature_Component extends SelectDropOffFeature.Component {
  private final DaggerSelectDropOffFeature_Component component = this;

  /**
   * Not final because initialize assigns it after the constructor sets the other fields.
   * DoubleCheck makes the first get create the Cicerone and every later get return that same
   * object.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private final SelectDropOffFeature.Dependencies dependencies;

  /**
   * Created in Factory.create with its no-argument constructor, never by a caller. It is the
   * receiver of both coordinator-providing calls.
   */
  private final SelectDropOffFeatureCoordinatorModule selectDropOffFeatureCoordinatorModule;

  private DaggerSelectDropOffFeature_Component(
      SelectDropOffFeatureCoordinatorModule selectDropOffFeatureCoordinatorModule,
      SelectDropOffFeature.Dependencies dependencies) {
    this.dependencies = dependencies;
    this.selectDropOffFeatureCoordinatorModule = selectDropOffFeatureCoordinatorModule;
    // Runs after both fields are set, so the Cicerone provider exists before any getter can be
    // reached.
    initialize(selectDropOffFeatureCoordinatorModule, dependencies);
  }

  public static SelectDropOffFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final SelectDropOffFeatureCoordinatorModule selectDropOffFeatureCoordinatorModule,
      final SelectDropOffFeature.Dependencies dependencies) {
    // The Cicerone factory is given this component's own module as its module instance.
    // DoubleCheck makes creation happen at most once per component, with locking for concurrent
    // first calls.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(selectDropOffFeatureCoordinatorModule));
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    // Like the other pass-through getters, this reads the dependency anew on each call and throws
    // NullPointerException if it returns null; nothing is cached.
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor());
  }

  @Override
  public GeoInteractor getGeoInteractor() {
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
  public WelleLorInteractor getWelleLorInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor());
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
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public LocationAllowedHelper getLocationAllowedHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationAllowedHelper());
  }

  @Override
  public LocationHelper getLocationHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationHelper());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<AddressMapPickerFeature.Action> getAddressMapPickerFeatureCoordinator(
      ) {
    // Calls the module method on every invocation, but always with the single cached Cicerone, so
    // this coordinator uses the same Cicerone that getCicerone returns.
    return SelectDropOffFeatureCoordinatorModule_ProvideAddressMapPickerFeatureCoordinatorFactory.provideAddressMapPickerFeatureCoordinator(selectDropOffFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public ContactInteractor getContactInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public PhoneFormatter getPhoneFormatter() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPhoneFormatter());
  }

  @Override
  public FeatureCoordinator<SelectContactFeature.Action> getSelectContactFeatureCoordinator(
      ) {
    // Follows the same pattern as the address picker coordinator; the contact selection
    // coordinator receives the same Cicerone instance.
    return SelectDropOffFeatureCoordinatorModule_ProvideSelectContactFeatureCoordinatorFactory.provideSelectContactFeatureCoordinator(selectDropOffFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the cached Cicerone; whichever of this getter or the two coordinator getters runs
    // first creates it.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(SelectDropOffFragment fragment) {
    injectSelectDropOffFragment(fragment);
  }

  private SelectDropOffFragment injectSelectDropOffFragment(SelectDropOffFragment instance) {
    // The fragment's coordinator comes from dependencies, unlike the two child coordinators, which
    // this component builds from its module.
    SelectDropOffFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getSelectDropOffFeatureCoordinator()));
    return instance;
  }

  private static final class Factory implements SelectDropOffFeature.Component.Factory {
    @Override
    public SelectDropOffFeature.Component create(SelectDropOffFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      // A fresh module is made per component, and the DoubleCheck provider is per component, so
      // two components never share a Cicerone.
      return new DaggerSelectDropOffFeature_Component(new SelectDropOffFeatureCoordinatorModule(), dependencies);
    }
  }
}
