/*
 * Builds MerchantListPresenter objects for dependency injection from fourteen dependencies,
 * covering catalog, geo, location, settings, locale, notification, resource, error handling,
 * scheduling, the reducer and a coordinator. The factory keeps one provider per dependency and
 * resolves none of them until get runs. get then asks every provider for a value in a fixed order
 * and forwards the results to newInstance, which calls the presenter constructor. The factory
 * holds no other state, so one instance can serve any number of get calls, each producing a
 * separate presenter.
 */
package com.ixbevex.courier.presentation.merchantlist;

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
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.courier.ui.merchantlist.MerchantListFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantListPresenter_Factory implements Factory<MerchantListPresenter> {
  /**
   * Fourteen provider fields follow, one per presenter constructor argument, in the same order as
   * that constructor's parameters.
   */
  private final Provider<CatalogInteractor> catalogInteractorProvider;

  private final Provider<GeoInteractor> geoInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<LocationAllowedHelper> locationAllowedHelperProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Despite its name, this field holds a Provider of SchedulerProvider. Calling get on it yields
   * the SchedulerProvider passed as the eleventh argument.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The reducer is obtained through a provider like every other dependency rather than being
   * constructed here, so the binding decides whether it is shared.
   */
  private final Provider<MerchantListReducer> reducerProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  /**
   * Typed to MerchantListFeature.Action, so only a coordinator for this feature's actions can be
   * supplied. A coordinator for another feature's actions would not compile here.
   */
  private final Provider<FeatureCoordinator<MerchantListFeature.Action>> coordinatorProvider;

  /**
   * Only stores the providers. No argument is checked or resolved, so a null or failing provider
   * shows up on the first get, not at construction.
   */
  public MerchantListPresenter_Factory(Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<GeoInteractor> geoInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<MerchantListReducer> reducerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<FeatureCoordinator<MerchantListFeature.Action>> coordinatorProvider) {
    this.catalogInteractorProvider = catalogInteractorProvider;
    this.geoInteractorProvider = geoInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.mobileSettingsInteractorProvider = mobileSettingsInteractorProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.locationAllowedHelperProvider = locationAllowedHelperProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.schedulerProvider = schedulerProvider;
    this.reducerProvider = reducerProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public MerchantListPresenter get() {
    // Arguments are evaluated left to right, so the catalog provider is queried first and the
    // coordinator provider last. If one provider throws, the later ones are never called and no
    // presenter is built.
    return newInstance(catalogInteractorProvider.get(), geoInteractorProvider.get(), locationInteractorProvider.get(), mobileSettingsInteractorProvider.get(), welleLorInteractorProvider.get(), localeManagerProvider.get(), locationAllowedHelperProvider.get(), notificationManagerProvider.get(), resourceManagerProvider.get(), errorHandlerProvider.get(), schedulerProvider.get(), reducerProvider.get(), locationHelperProvider.get(), coordinatorProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameter order. It returns a new factory
   * on every call.
   */
  public static MerchantListPresenter_Factory create(
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<GeoInteractor> geoInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<MerchantListReducer> reducerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<FeatureCoordinator<MerchantListFeature.Action>> coordinatorProvider) {
    return new MerchantListPresenter_Factory(catalogInteractorProvider, geoInteractorProvider, locationInteractorProvider, mobileSettingsInteractorProvider, welleLorInteractorProvider, localeManagerProvider, locationAllowedHelperProvider, notificationManagerProvider, resourceManagerProvider, errorHandlerProvider, schedulerProvider, reducerProvider, locationHelperProvider, coordinatorProvider);
  }

  /**
   * Parameter order mirrors the presenter constructor. LocationInteractor, LocationAllowedHelper
   * and LocationHelper are distinct types, so swapping them is a compile error rather than a
   * silent mix-up.
   */
  public static MerchantListPresenter newInstance(CatalogInteractor catalogInteractor,
      GeoInteractor geoInteractor, LocationInteractor locationInteractor,
      MobileSettingsInteractor mobileSettingsInteractor,
      WelleLorInteractor welleLorInteractor, LocaleManager localeManager,
      LocationAllowedHelper locationAllowedHelper, NotificationManager notificationManager,
      ResourceManager resourceManager, ErrorHandler errorHandler, SchedulerProvider schedulerProvider,
      MerchantListReducer reducer, LocationHelper locationHelper,
      FeatureCoordinator<MerchantListFeature.Action> coordinator) {
    return new MerchantListPresenter(catalogInteractor, geoInteractor, locationInteractor, mobileSettingsInteractor, welleLorInteractor, localeManager, locationAllowedHelper, notificationManager, resourceManager, errorHandler, schedulerProvider, reducer, locationHelper, coordinator);
  }
}
