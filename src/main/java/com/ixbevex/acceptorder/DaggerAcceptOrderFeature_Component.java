/*
 * Implements the accept-order feature component. It forwards most service lookups to the supplied
 * Dependencies, builds the two feature coordinators through AcceptOrderFeatureCoordinatorModule,
 * and injects AcceptOrderFlowFragment. Instances come only from factory(), whose Factory rejects
 * null dependencies and pairs them with a fresh module. After the constructor stores both,
 * initialize wraps the Cicerone factory in DoubleCheck. As a result one Cicerone<HostRouter> is
 * created on first use and shared by getCicerone and both coordinator getters for the life of this
 * component. The coordinators themselves are not cached, so every getter call goes back to the
 * module.
 */
package com.ixbevex.acceptorder;

import com.ixbevex.acceptorder.ui.AcceptOrderCheckoutFlowFeature;
import com.ixbevex.acceptorder.ui.AcceptOrderFlowFragment;
import com.ixbevex.acceptorder.ui.AcceptOrderFlowFragment_MembersInjector;
import com.ixbevex.addresspicker.AddressMapPickerFeature;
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
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerAcceptOrderFeature_Component extends AcceptOrderFeature.Component {
  private final AcceptOrderFeature.Dependencies dependencies;

  private final DaggerAcceptOrderFeature_Component component = this;

  private final AcceptOrderFeatureCoordinatorModule acceptOrderFeatureCoordinatorModule;

  /**
   * Assigned in initialize rather than at declaration. DoubleCheck makes it create the Cicerone at
   * most once, on the first get(), and return that same instance afterwards.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private DaggerAcceptOrderFeature_Component(
      AcceptOrderFeatureCoordinatorModule acceptOrderFeatureCoordinatorModuleParam,
      AcceptOrderFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.acceptOrderFeatureCoordinatorModule = acceptOrderFeatureCoordinatorModuleParam;
    initialize(acceptOrderFeatureCoordinatorModuleParam, dependenciesParam);

  }

  public static AcceptOrderFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(
      final AcceptOrderFeatureCoordinatorModule acceptOrderFeatureCoordinatorModuleParam,
      final AcceptOrderFeature.Dependencies dependenciesParam) {
    // DoubleCheck uses double-checked locking, so concurrent first calls still end with a single
    // Cicerone instance.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(acceptOrderFeatureCoordinatorModuleParam));

  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    // Each dependency getter forwards to Dependencies on every call, with no caching.
    // checkNotNullFromComponent throws NullPointerException if the dependency returns null, so a
    // missing binding fails at the call site rather than later.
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
    // Passes the shared Cicerone from provideCiceroneProvider, so this coordinator and the
    // checkout-flow coordinator use the same Cicerone. The module is still called on every
    // invocation.
    return AcceptOrderFeatureCoordinatorModule_ProvideAddressMapPickerFeatureCoordinatorFactory.provideAddressMapPickerFeatureCoordinator(acceptOrderFeatureCoordinatorModule, provideCiceroneProvider.get());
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
  public FeatureCoordinator<AcceptOrderCheckoutFlowFeature.Action> getAcceptOrderCheckoutFlowFeatureCoordinator(
      ) {
    return AcceptOrderFeatureCoordinatorModule_ProvideAcceptOrderCheckoutFlowFeatureCoordinatorFactory.provideAcceptOrderCheckoutFlowFeatureCoordinator(acceptOrderFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the cached instance, the same one given to both coordinator builders.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(AcceptOrderFlowFragment fragment) {
    injectAcceptOrderFlowFragment(fragment);
  }

  private AcceptOrderFlowFragment injectAcceptOrderFlowFragment(AcceptOrderFlowFragment instance) {
    // The fragment's coordinator comes from the outer Dependencies, not from this component's
    // module. A null value fails here with NullPointerException before the field is set.
    AcceptOrderFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getAcceptOrderFeatureCoordinator()));
    return instance;
  }

  /**
   * This is the only way to get an instance, since the component's constructor is private.
   */
  private static final class Factory implements AcceptOrderFeature.Component.Factory {
    @Override
    public AcceptOrderFeature.Component create(AcceptOrderFeature.Dependencies dependencies) {
      // Null dependencies fail at once with NullPointerException. Each create call gets its own
      // module and so its own cached Cicerone, which is not shared across components.
      Preconditions.checkNotNull(dependencies);
      return new DaggerAcceptOrderFeature_Component(new AcceptOrderFeatureCoordinatorModule(), dependencies);
    }
  }
}
