/*
 * Assigns six collaborators (geo, session, WelleLor, order, notification and resource objects)
 * into the fields of an already constructed BaseTaxiPresenterImpl. The constructor, or create,
 * stores one Provider per field. injectMembers then calls get() on each provider in a fixed order
 * and hands each value to the matching static inject method, which does a plain field write.
 * Because those static methods take the instance as an argument, the find-ride injector calls them
 * directly to fill the base fields without going through injectMembers here.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.base;

import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * ViewType only carries the presenter's view type through; nothing here reads or constrains it
 * beyond the BaseTaxiView bound.
 */
public final class BaseTaxiPresenterImpl_MembersInjector<ViewType extends BaseTaxiView> implements MembersInjector<BaseTaxiPresenterImpl<ViewType>> {
  private final Provider<GeoInteractor> geoInteractorProvider;

  private final Provider<AppSessionInteractor> appSessionInteractorProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Providers are kept, not resolved: no get() happens until injectMembers, so building an
   * injector never creates any of the dependencies.
   */
  public BaseTaxiPresenterImpl_MembersInjector(Provider<GeoInteractor> geoInteractorProvider,
      Provider<AppSessionInteractor> appSessionInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.geoInteractorProvider = geoInteractorProvider;
    this.appSessionInteractorProvider = appSessionInteractorProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * Static entry point equivalent to the constructor, letting the ViewType parameter be inferred
   * at the call site.
   */
  public static <ViewType extends BaseTaxiView> MembersInjector<BaseTaxiPresenterImpl<ViewType>> create(
      Provider<GeoInteractor> geoInteractorProvider,
      Provider<AppSessionInteractor> appSessionInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new BaseTaxiPresenterImpl_MembersInjector<ViewType>(geoInteractorProvider, appSessionInteractorProvider, welleLorInteractorProvider, orderInteractorProvider, notificationManagerProvider, resourceManagerProvider);
  }

  @Override
  public void injectMembers(BaseTaxiPresenterImpl<ViewType> instance) {
    injectGeoInteractor(instance, geoInteractorProvider.get());
    injectAppSessionInteractor(instance, appSessionInteractorProvider.get());
    injectWelleLorInteractor(instance, welleLorInteractorProvider.get());
    injectOrderInteractor(instance, orderInteractorProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  /**
   * No null check is done here or in the sibling methods, so a null argument is stored as is.
   */
  public static <ViewType extends BaseTaxiView> void injectGeoInteractor(
      BaseTaxiPresenterImpl<ViewType> instance, GeoInteractor geoInteractor) {
    instance.geoInteractor = geoInteractor;
  }

  public static <ViewType extends BaseTaxiView> void injectAppSessionInteractor(
      BaseTaxiPresenterImpl<ViewType> instance, AppSessionInteractor appSessionInteractor) {
    instance.appSessionInteractor = appSessionInteractor;
  }

  public static <ViewType extends BaseTaxiView> void injectWelleLorInteractor(
      BaseTaxiPresenterImpl<ViewType> instance, WelleLorInteractor welleLorInteractor) {
    instance.welleLorInteractor = welleLorInteractor;
  }

  public static <ViewType extends BaseTaxiView> void injectOrderInteractor(
      BaseTaxiPresenterImpl<ViewType> instance, OrderInteractor orderInteractor) {
    instance.orderInteractor = orderInteractor;
  }

  public static <ViewType extends BaseTaxiView> void injectNotificationManager(
      BaseTaxiPresenterImpl<ViewType> instance, NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static <ViewType extends BaseTaxiView> void injectResourceManager(
      BaseTaxiPresenterImpl<ViewType> instance, ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }
}
