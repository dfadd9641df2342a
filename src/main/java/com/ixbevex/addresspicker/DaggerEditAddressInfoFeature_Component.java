/*
 * Wires the edit-address-info screen's object graph from a caller-supplied
 * ObservableValue<AddressPlace> and a Dependencies object. Most getters pass a Dependencies value
 * straight through, wrapped in a Dagger null check, so a missing collaborator fails at the call
 * instead of later. The only state built here is one memoized Cicerone. getCicerone and both
 * coordinator getters share it, so every coordinator from one component navigates through the same
 * router holder. Instances come only from factory().create, whose constructor runs initialize
 * before any getter can be reached.
 */
package com.ixbevex.addresspicker;

import com.ixbevex.addresspicker.entity.SelectLocationButtonTracker;
import com.ixbevex.addresspicker.entity.ViewedAddressSelectionTracker;
import com.ixbevex.addresspicker.ui.EditAddressInfoFragment;
import com.ixbevex.addresspicker.ui.EditAddressInfoFragment_MembersInjector;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.model.utils.LocationHelper;
import com.ixbevex.coreentity.entity.geo.AddressPlace;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerEditAddressInfoFeature_Component extends EditAddressInfoFeature.Component {
  /**
   * Supplies both coordinators, and is also the module handed to the Cicerone factory in
   * initialize.
   */
  private final EditAddressInfoFeatureCoordinatorModule editAddressInfoFeatureCoordinatorModule;

  private final EditAddressInfoFeature.Dependencies dependencies;

  private final EditAddressInfoFeature.Module module;

  /**
   * Held exactly as passed to create. getAddressObservable and the fragment injection both read
   * it, so they see the same value holder.
   */
  private final ObservableValue<AddressPlace> addressObservableValue;

  private final DaggerEditAddressInfoFeature_Component component = this;

  /**
   * Assigned only in initialize. The private constructor calls initialize before returning, so no
   * getter can read this field while it is still null.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private DaggerEditAddressInfoFeature_Component(EditAddressInfoFeature.Module moduleParam,
      EditAddressInfoFeatureCoordinatorModule editAddressInfoFeatureCoordinatorModuleParam,
      EditAddressInfoFeature.Dependencies dependenciesParam,
      ObservableValue<AddressPlace> addressObservableValueParam) {
    this.dependencies = dependenciesParam;
    this.module = moduleParam;
    this.addressObservableValue = addressObservableValueParam;
    this.editAddressInfoFeatureCoordinatorModule = editAddressInfoFeatureCoordinatorModuleParam;
    // Runs after the fields are set, so the component is fully wired before Factory.create hands
    // it out.
    initialize(moduleParam, editAddressInfoFeatureCoordinatorModuleParam, dependenciesParam, addressObservableValueParam);

  }

  /**
   * Each call returns a new, stateless Factory. All component state lives in the instances that
   * Factory.create builds.
   */
  public static EditAddressInfoFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(final EditAddressInfoFeature.Module moduleParam,
      final EditAddressInfoFeatureCoordinatorModule editAddressInfoFeatureCoordinatorModuleParam,
      final EditAddressInfoFeature.Dependencies dependenciesParam,
      final ObservableValue<AddressPlace> addressObservableValueParam) {
    // DoubleCheck caches the first Cicerone it creates, so every later get, from any thread,
    // returns that same instance.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(editAddressInfoFeatureCoordinatorModuleParam));
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    // checkNotNullFromComponent throws NullPointerException if the Dependencies implementation
    // returns null. The same holds for every pass-through getter below.
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public Observable<AddressPlace> getAddressObservable() {
    // The stream is derived from the held ObservableValue through the module on every call;
    // nothing is cached here.
    return EditAddressInfoFeature_Module_ProvideAddressObservableFactory.provideAddressObservable(module, addressObservableValue);
  }

  @Override
  public FeatureCoordinator<AddressInfoFeature.Action> getAddressInfoCoordinator() {
    // Not cached: each call asks the module for a new coordinator, but every one is built over the
    // single memoized Cicerone.
    return EditAddressInfoFeatureCoordinatorModule_ProvideAddressInfoFeatureCoordinatorFactory.provideAddressInfoFeatureCoordinator(editAddressInfoFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor());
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
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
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
    // Follows the same pattern as the address-info coordinator: a fresh coordinator per call over
    // the shared Cicerone.
    return EditAddressInfoFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory.provideMapPickerFeatureCoordinator(editAddressInfoFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public LocationHelper getLocationHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationHelper());
  }

  @Override
  public SelectLocationButtonTracker getSelectLocationButtonTracker() {
    // Both trackers here come from Dependencies. DaggerLocationMapPickerFeature_Component instead
    // builds them from its own modules.
    return Preconditions.checkNotNullFromComponent(dependencies.getSelectLocationButtonTracker());
  }

  @Override
  public ViewedAddressSelectionTracker getViewedAddressSelectionTracker() {
    return Preconditions.checkNotNullFromComponent(dependencies.getViewedAddressSelectionTracker());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // This is the same instance that both coordinator getters pass to their modules.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(EditAddressInfoFragment addressInfoFragment) {
    injectEditAddressInfoFragment(addressInfoFragment);
  }

  /**
   * The fragment's coordinator comes from Dependencies.getEditAddressInfoFeatureCoordinator, not
   * from either coordinator getter above. It is therefore whatever Dependencies supplies, not one
   * built over this component's Cicerone.
   */
  private EditAddressInfoFragment injectEditAddressInfoFragment(
      EditAddressInfoFragment instance) {
    EditAddressInfoFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getEditAddressInfoFeatureCoordinator()));
    // This is the same ObservableValue instance that getAddressObservable derives its stream from.
    EditAddressInfoFragment_MembersInjector.injectAddressObservableValue(instance, addressObservableValue);
    return instance;
  }

  private static final class Factory implements EditAddressInfoFeature.Component.Factory {
    @Override
    public EditAddressInfoFeature.Component create(ObservableValue<AddressPlace> addressObservableValue,
        EditAddressInfoFeature.Dependencies dependencies) {
      // Both arguments are required. A null throws NullPointerException here, before any module is
      // built.
      Preconditions.checkNotNull(addressObservableValue);
      Preconditions.checkNotNull(dependencies);
      // Every component gets fresh modules, so two components never share a Cicerone or a
      // coordinator module.
      return new DaggerEditAddressInfoFeature_Component(new EditAddressInfoFeature.Module(), new EditAddressInfoFeatureCoordinatorModule(), dependencies, addressObservableValue);
    }
  }
}
