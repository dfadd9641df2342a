/*
 * Builds the dependency graph for the accept-order checkout flow. Most getters pass objects
 * through from the supplied Dependencies with a null check. The Cicerone, the delivery-location
 * value and the stream derived from it are created once per component and shared. The flow
 * fragment is injected with the delivery-location ObservableValue, and the stream given to child
 * features is built from that same instance. Both child-feature coordinators are built on the one
 * shared Cicerone.
 */
package com.ixbevex.acceptorder.ui;

import com.ixbevex.acceptorder.ui.acceptdeliveryorder.AcceptOrderCheckoutFeature;
import com.ixbevex.addresspicker.AddressMapPickerFeature;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.model.utils.LocationHelper;
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerAcceptOrderCheckoutFlowFeature_Component extends AcceptOrderCheckoutFlowFeature.Component {
  private final AcceptOrderCheckoutFlowFeature.Dependencies dependencies;

  private final AcceptOrderCheckoutFlowFeatureCoordinatorModule acceptOrderCheckoutFlowFeatureCoordinatorModule;

  private final DaggerAcceptOrderCheckoutFlowFeature_Component component = this;

  /**
   * Memoized by DoubleCheck in initialize, so every get() returns the same ObservableValue for
   * this component's lifetime; the fragment injection and the stream provider both read it.
   */
  private Provider<ObservableValue<DeliveryLocation.Defined>> provideDeliverLocationObservableValueProvider;

  /**
   * One Cicerone per component; getCicerone and both coordinator getters all call get() on this
   * provider, so they share one router holder.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  /**
   * Wraps a factory that takes the ObservableValue provider, so it can only be built after that
   * provider is assigned.
   */
  private Provider<Observable<DeliveryLocation.Defined>> provideDeliverLocationObservableProvider;

  private DaggerAcceptOrderCheckoutFlowFeature_Component(
      AcceptOrderCheckoutFlowFeature.Module moduleParam,
      AcceptOrderCheckoutFlowFeatureCoordinatorModule acceptOrderCheckoutFlowFeatureCoordinatorModuleParam,
      AcceptOrderCheckoutFlowFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.acceptOrderCheckoutFlowFeatureCoordinatorModule = acceptOrderCheckoutFlowFeatureCoordinatorModuleParam;
    // initialize works from the parameters, not the fields; the fields are read only later by the
    // getters and the injection method.
    initialize(moduleParam, acceptOrderCheckoutFlowFeatureCoordinatorModuleParam, dependenciesParam);

  }

  /**
   * Entry point: callers obtain a Factory and pass their Dependencies to create() to get a fully
   * initialized component.
   */
  public static AcceptOrderCheckoutFlowFeature.Component.Factory factory() {
    return new DaggerAcceptOrderCheckoutFlowFeature_Component.Factory();
  }

  private void initialize(final AcceptOrderCheckoutFlowFeature.Module moduleParam,
      final AcceptOrderCheckoutFlowFeatureCoordinatorModule acceptOrderCheckoutFlowFeatureCoordinatorModuleParam,
      final AcceptOrderCheckoutFlowFeature.Dependencies dependenciesParam) {
    // DoubleCheck makes each provider lazy: the value is created on the first get() and reused
    // after that, with thread-safe double-checked locking.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(acceptOrderCheckoutFlowFeatureCoordinatorModuleParam));
    this.provideDeliverLocationObservableValueProvider = DoubleCheck.provider(AcceptOrderCheckoutFlowFeature_Module_ProvideDeliverLocationObservableValueFactory.create(moduleParam));
    // Must come after the previous line, because the ObservableValue provider passed in would
    // otherwise still be null at this point.
    this.provideDeliverLocationObservableProvider = DoubleCheck.provider(AcceptOrderCheckoutFlowFeature_Module_ProvideDeliverLocationObservableFactory.create(moduleParam, provideDeliverLocationObservableValueProvider));
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    // checkNotNullFromComponent throws NullPointerException if the Dependencies implementation
    // returns null, so a missing upstream binding fails at this call and not later where the
    // object is used; the other pass-through getters behave the same way.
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
  public FeatureCoordinator<AddressMapPickerFeature.Action> getAddressMapPickerFeatureCoordinator() {
    // Not cached by this component: each call invokes the module's provide method again, always
    // passing the same shared Cicerone instance.
    return AcceptOrderCheckoutFlowFeatureCoordinatorModule_ProvideAddressMapPickerFeatureCoordinatorFactory.provideAddressMapPickerFeatureCoordinator(acceptOrderCheckoutFlowFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public ContactInteractor getContactInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor());
  }

  @Override
  public OrderInteractor getOrderInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public KeyboardStatusRelay getKeyboardStatusRelay() {
    return Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay());
  }

  @Override
  public Observable<DeliveryLocation.Defined> getDeliveryLocationObservable() {
    // Returns the memoized stream, so every child feature that asks gets the same Observable
    // instance.
    return provideDeliverLocationObservableProvider.get();
  }

  @Override
  public FeatureCoordinator<AcceptOrderCheckoutFeature.Action> getAcceptDeliveryOrderCoordinator(
      ) {
    // Same pattern as the address picker coordinator: nothing is cached here, but the Cicerone
    // argument is always the shared one.
    return AcceptOrderCheckoutFlowFeatureCoordinatorModule_ProvideAcceptOrderCheckoutFeatureCoordinatorFactory.provideAcceptOrderCheckoutFeatureCoordinator(acceptOrderCheckoutFlowFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(AcceptOrderCheckoutFlowFragment fragment) {
    injectAcceptOrderCheckoutFlowFragment(fragment);
  }

  private AcceptOrderCheckoutFlowFragment injectAcceptOrderCheckoutFlowFragment(
      AcceptOrderCheckoutFlowFragment instance) {
    // The flow fragment's own coordinator comes from Dependencies, not from the coordinator module
    // that serves the child features.
    AcceptOrderCheckoutFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getAcceptOrderCheckoutFlowFeatureCoordinator()));
    // Gives the fragment the same ObservableValue that the stream returned by
    // getDeliveryLocationObservable is built from, so the fragment and the child features rest on
    // one shared value.
    AcceptOrderCheckoutFlowFragment_MembersInjector.injectDeliveryLocationObservableValue(instance, provideDeliverLocationObservableValueProvider.get());
    return instance;
  }

  private static final class Factory implements AcceptOrderCheckoutFlowFeature.Component.Factory {
    @Override
    public AcceptOrderCheckoutFlowFeature.Component create(
        AcceptOrderCheckoutFlowFeature.Dependencies dependenciesParam) {
      // Rejects null Dependencies at once. Both modules are created fresh on each call, so each
      // component gets its own Cicerone and its own delivery-location singletons.
      Preconditions.checkNotNull(dependenciesParam);
      return new DaggerAcceptOrderCheckoutFlowFeature_Component(new AcceptOrderCheckoutFlowFeature.Module(), new AcceptOrderCheckoutFlowFeatureCoordinatorModule(), dependenciesParam);
    }
  }
}
