/*
 * Builds the select-delivery-pickup feature's dependency graph from a Dependencies object that the
 * caller supplies. The factory checks that object and pairs it with a new coordinator module. The
 * constructor stores both and then sets up one memoized Cicerone provider. Most getters pass
 * straight through to Dependencies and fail when it returns null. The two coordinator getters and
 * getCicerone all draw on that single Cicerone, so the coordinators built here route through the
 * same instance. Injecting the fragment sets its coordinator from Dependencies, not from the local
 * module.
 */
package com.ixbevex.courier.ui.selectpickup.delivery;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.model.utils.LocationHelper;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.courier.ui.confirmpickup.ConfirmPickUpFeature;
import com.ixbevex.courier.ui.merchantlist.MerchantListFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerSelectDeliveryPickUpFeature_Component extends SelectDeliveryPickUpFeature.Component {
  private final DaggerSelectDeliveryPickUpFeature_Component component = this;

  /**
   * Not final because initialize assigns it after the other fields. It holds a DoubleCheck
   * wrapper, so the first get() creates the Cicerone and every later get() on this component
   * returns that same object.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private final SelectDeliveryPickUpFeature.Dependencies dependencies;

  private final SelectDeliveryPickUpFeatureCoordinatorModule selectDeliveryPickUpFeatureCoordinatorModule;

  private DaggerSelectDeliveryPickUpFeature_Component(SelectDeliveryPickUpFeatureCoordinatorModule selectDeliveryPickUpFeatureCoordinatorModuleParam,
      SelectDeliveryPickUpFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.selectDeliveryPickUpFeatureCoordinatorModule = selectDeliveryPickUpFeatureCoordinatorModuleParam;
    // Runs last in the constructor. Every getter that touches provideCiceroneProvider relies on
    // this call having completed.
    initialize(selectDeliveryPickUpFeatureCoordinatorModuleParam, dependenciesParam);
  }

  /**
   * The only way to build this component: call factory(), then create(dependencies).
   */
  public static SelectDeliveryPickUpFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SelectDeliveryPickUpFeatureCoordinatorModule selectDeliveryPickUpFeatureCoordinatorModuleParam,
      final SelectDeliveryPickUpFeature.Dependencies dependenciesParam) {
    // The Cicerone factory is built over the coordinator module passed in. DoubleCheck memoizes
    // its result, so the module's Cicerone method runs at most once per component.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(selectDeliveryPickUpFeatureCoordinatorModuleParam));
  }

  @Override
  public LocationInteractor getLocationInteractor() {
    // checkNotNullFromComponent throws a NullPointerException when the Dependencies method returns
    // null. Every forwarded getter below applies the same check, so a missing dependency surfaces
    // on first use, not at construction.
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationInteractor());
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
  public SchedulerProvider getSchedulerProvider() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
  }

  @Override
  public FeatureCoordinator<ConfirmPickUpFeature.Action> getConfirmPickUpCoordinator() {
    // Calls the module's provide method on every invocation and caches no result. Two calls give
    // two provide results that share the one memoized Cicerone.
    return SelectDeliveryPickUpFeatureCoordinatorModule_ProvideConfirmPickUpFeatureCoordinatorFactory.provideConfirmPickUpFeatureCoordinator(selectDeliveryPickUpFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public CatalogInteractor getCatalogInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor());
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
  public WelleLorInteractor getWelleLorInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor());
  }

  @Override
  public LocaleManager getLocaleManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager());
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
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<MerchantListFeature.Action> getCourierMerchantListCoordinator() {
    // Same pattern as the confirm-pickup coordinator: a fresh module call each time, over the
    // shared Cicerone.
    return SelectDeliveryPickUpFeatureCoordinatorModule_ProvideMerchantListFeatureCoordinatorFactory.provideMerchantListFeatureCoordinator(selectDeliveryPickUpFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public LocationHelper getLocationHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationHelper());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the very instance handed to both coordinator getters. Navigation commands issued
    // through either coordinator therefore reach the same router and holder.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(SelectDeliveryPickUpFragment fragment) {
    // The helper's return value is dropped. Injection works purely by setting the fragment's
    // field.
    injectSelectDeliveryPickUpFragment(fragment);
  }

  private SelectDeliveryPickUpFragment injectSelectDeliveryPickUpFragment(
      SelectDeliveryPickUpFragment instance) {
    // The fragment's coordinator comes from Dependencies, not from this component's module. A null
    // from Dependencies throws before the field is assigned.
    SelectDeliveryPickUpFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getSelectDeliveryPickUpFeatureCoordinator()));
    return instance;
  }

  private static final class Factory implements SelectDeliveryPickUpFeature.Component.Factory {
    @Override
    public SelectDeliveryPickUpFeature.Component create(SelectDeliveryPickUpFeature.Dependencies dependenciesParam) {
      // Rejects null Dependencies here, rather than letting the first forwarded getter fail later.
      Preconditions.checkNotNull(dependenciesParam);
      // Each create call gets its own module and so its own memoized Cicerone. Separate components
      // never share one Cicerone.
      return new DaggerSelectDeliveryPickUpFeature_Component(new SelectDeliveryPickUpFeatureCoordinatorModule(), dependenciesParam);
    }
  }
}
