/*
 * Populates the fields of an existing TaxiSelectTypePresenterImpl through Dagger's MembersInjector
 * interface. Eleven Providers are kept from construction, and injectMembers calls get() on each
 * one in a fixed order and assigns the result to the presenter. The first six values go to fields
 * of the taxi presenter base type via BaseTaxiPresenterImpl_MembersInjector. The remaining five
 * (filtered locations, taxi interactor, location interactor and two location helpers) go to fields
 * on this presenter through the static inject methods below.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.selecttype;

import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.taxi.TaxiInteractor;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.model.utils.LocationHelper;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor;
import com.ixbevex.toyou.android.controller.interactor.address.FilteredLocationsInteractor;
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiPresenterImpl_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxiSelectTypePresenterImpl_MembersInjector implements MembersInjector<TaxiSelectTypePresenterImpl> {
  /**
   * Each field keeps a Provider, not a resolved value, so nothing is obtained until injectMembers
   * runs, and each run asks again.
   */
  private final Provider<GeoInteractor> geoInteractorProvider;

  private final Provider<AppSessionInteractor> appSessionInteractorProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Holds a FilteredLocationsInteractor, despite the similar name of locationInteractorProvider
   * below, which supplies a plain LocationInteractor; the two feed different presenter fields.
   */
  private final Provider<FilteredLocationsInteractor> locationsInteractorProvider;

  private final Provider<TaxiInteractor> taxiInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<LocationAllowedHelper> locationAllowedHelperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  public TaxiSelectTypePresenterImpl_MembersInjector(Provider<GeoInteractor> geoInteractorProvider,
      Provider<AppSessionInteractor> appSessionInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FilteredLocationsInteractor> locationsInteractorProvider,
      Provider<TaxiInteractor> taxiInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider,
      Provider<LocationHelper> locationHelperProvider) {
    // Assignments mirror the parameter list one to one, with no null checks, so a null provider
    // fails only later, when its get() is called.
    this.geoInteractorProvider = geoInteractorProvider;
    this.appSessionInteractorProvider = appSessionInteractorProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.locationsInteractorProvider = locationsInteractorProvider;
    this.taxiInteractorProvider = taxiInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.locationAllowedHelperProvider = locationAllowedHelperProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  /**
   * Does the same as the constructor but is exposed as a factory returning the MembersInjector
   * interface. All eleven parameter types differ, so a misordered call is rejected at compile
   * time.
   */
  public static MembersInjector<TaxiSelectTypePresenterImpl> create(
      Provider<GeoInteractor> geoInteractorProvider,
      Provider<AppSessionInteractor> appSessionInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FilteredLocationsInteractor> locationsInteractorProvider,
      Provider<TaxiInteractor> taxiInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new TaxiSelectTypePresenterImpl_MembersInjector(geoInteractorProvider,
        appSessionInteractorProvider, welleLorInteractorProvider, orderInteractorProvider,
        notificationManagerProvider, resourceManagerProvider, locationsInteractorProvider,
        taxiInteractorProvider, locationInteractorProvider, locationAllowedHelperProvider,
        locationHelperProvider);
  }

  @Override
  public void injectMembers(TaxiSelectTypePresenterImpl instance) {
    // Six base-type fields here plus five own fields below account for all eleven providers, and
    // each is read exactly once per injectMembers call.
    BaseTaxiPresenterImpl_MembersInjector.injectGeoInteractor(instance, geoInteractorProvider.get());
    BaseTaxiPresenterImpl_MembersInjector.injectAppSessionInteractor(instance, appSessionInteractorProvider.get());
    BaseTaxiPresenterImpl_MembersInjector.injectWelleLorInteractor(instance, welleLorInteractorProvider.get());
    BaseTaxiPresenterImpl_MembersInjector.injectOrderInteractor(instance, orderInteractorProvider.get());
    BaseTaxiPresenterImpl_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseTaxiPresenterImpl_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    // Own fields are assigned after the base ones. If any get() throws, the later fields keep
    // whatever value they had, since nothing is rolled back.
    injectLocationsInteractor(instance, locationsInteractorProvider.get());
    injectTaxiInteractor(instance, taxiInteractorProvider.get());
    injectLocationInteractor(instance, locationInteractorProvider.get());
    injectLocationAllowedHelper(instance, locationAllowedHelperProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
  }

  /**
   * Writes the presenter's field directly, so locationsInteractor must remain accessible from this
   * package. Being public and static, this helper can set this single field without building an
   * injector.
   */
  public static void injectLocationsInteractor(TaxiSelectTypePresenterImpl instance,
      FilteredLocationsInteractor locationsInteractor) {
    instance.locationsInteractor = locationsInteractor;
  }

  public static void injectTaxiInteractor(TaxiSelectTypePresenterImpl instance,
      TaxiInteractor taxiInteractor) {
    instance.taxiInteractor = taxiInteractor;
  }

  public static void injectLocationInteractor(TaxiSelectTypePresenterImpl instance,
      LocationInteractor locationInteractor) {
    instance.locationInteractor = locationInteractor;
  }

  /**
   * Like its neighbours, assigns without validation; passing null simply leaves the presenter's
   * field null.
   */
  public static void injectLocationAllowedHelper(TaxiSelectTypePresenterImpl instance,
      LocationAllowedHelper locationAllowedHelper) {
    instance.locationAllowedHelper = locationAllowedHelper;
  }

  /**
   * Last step of injectMembers. After it returns, all five own fields and six base fields have
   * been set from one pass over the providers.
   */
  public static void injectLocationHelper(TaxiSelectTypePresenterImpl instance,
      LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }
}
